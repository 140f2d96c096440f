/*
 * Forwards clicks to the static LipsScriptFragment.onScriptClick, passing both the fragment
 * captured at creation and the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsScriptFragment$$Lambda$1 implements View.OnClickListener {
    private final LipsScriptFragment fragment;

    private LipsScriptFragment$$Lambda$1(LipsScriptFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call produces a new listener bound to the given fragment, so several views can share
     * one handler method.
     */
    public static View.OnClickListener create(LipsScriptFragment fragment) {
        return new LipsScriptFragment$$Lambda$1(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        LipsScriptFragment.onScriptClick(this.fragment, view);
    }
}
