/*
 * Runs once a ReboundAnimUtils animation calls back, then calls the static
 * PreviewLipsFragment.shareTarget with the captured fragment, AdapterView and position.
 */
package com.lorrarex.zeus.fragment;

import android.widget.AdapterView;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$33 implements ReboundAnimUtils.Callback {
    private final PreviewLipsFragment arg$1;
    private final AdapterView arg$2;
    /**
     * Only the adapter view and position are kept for the share step; any clicked child view or
     * item id is not captured.
     */
    private final int arg$3;

    private PreviewLipsFragment$$Lambda$33(PreviewLipsFragment previewLipsFragment, AdapterView adapterView, int position) {
        this.arg$1 = previewLipsFragment;
        this.arg$2 = adapterView;
        this.arg$3 = position;
    }

    /**
     * Returns a new callback on each call, so each animation carries its own target position.
     */
    public static ReboundAnimUtils.Callback lambdaFactory$(PreviewLipsFragment previewLipsFragment, AdapterView adapterView, int position) {
        return new PreviewLipsFragment$$Lambda$33(previewLipsFragment, adapterView, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        PreviewLipsFragment.shareTarget(this.arg$1, this.arg$2, this.arg$3);
    }
}
