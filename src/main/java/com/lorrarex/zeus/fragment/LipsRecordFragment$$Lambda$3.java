/*
 * Forwards clicks to the static LipsRecordFragment.onBackClick, passing along the fragment
 * captured at creation and the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$3 implements View.OnClickListener {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$3(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every call builds a new listener bound to the given fragment, and the final field keeps a
     * reference to it for as long as the listener lives.
     */
    public static View.OnClickListener create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$3(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        LipsRecordFragment.onBackClick(this.fragment, view);
    }
}
