/*
 * Item-click listener for the sephiroth AdapterView that hands each click, with the adapter view,
 * clicked view, position and id, to the static PreviewLipsFragment.onPlatformClick along with the
 * fragment it keeps.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$$Lambda$8 implements AdapterView.OnItemClickListener {
    /**
     * Set once by the factory and passed as the first argument on every click, so the static
     * handler knows which fragment to act on.
     */
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$8(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$8(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Calls the static onPlatformClick with the fragment as its first argument, rather than an
        // instance method.
        PreviewLipsFragment.onPlatformClick(this.arg$1, adapterView, view, position, id);
    }
}
