/*
 * Adapts a ReboundAnimUtils.Callback to LipsScriptFragment.onReboundAnimEnd. The animation helper
 * reports completion without depending on the fragment class.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsScriptFragment$$Lambda$2 implements ReboundAnimUtils.Callback {
    private final LipsScriptFragment fragment;

    private LipsScriptFragment$$Lambda$2(LipsScriptFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new callback per call, each fixed to the fragment supplied here.
     */
    public static ReboundAnimUtils.Callback create(LipsScriptFragment fragment) {
        return new LipsScriptFragment$$Lambda$2(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.fragment.onReboundAnimEnd();
    }
}
