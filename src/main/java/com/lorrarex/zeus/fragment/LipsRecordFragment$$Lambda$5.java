/*
 * Passes clicks to the static LipsRecordFragment.onDoneClick, supplying the fragment stored at
 * creation alongside the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$5 implements View.OnClickListener {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$5(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call yields a distinct listener for the given fragment. Reusing one listener across
     * fragments is not possible because the reference is final.
     */
    public static View.OnClickListener create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$5(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        LipsRecordFragment.onDoneClick(this.fragment, view);
    }
}
