/*
 * Sends clicks to the static LipsRecordFragment.onPlayClick, together with the fragment fixed at
 * creation and the view that was tapped.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$4 implements View.OnClickListener {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$4(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on every call, tied to the fragment given here. The fragment cannot
     * be changed afterwards because the field is final.
     */
    public static View.OnClickListener create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$4(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        LipsRecordFragment.onPlayClick(this.fragment, view);
    }
}
