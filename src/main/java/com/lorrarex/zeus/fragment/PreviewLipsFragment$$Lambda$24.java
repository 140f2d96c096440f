/*
 * Handles an item click from an AdapterView by calling the static
 * PreviewLipsFragment.onTargetClick. It puts the captured fragment first, then passes the adapter
 * view, clicked view, position and id unchanged.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$24 implements AdapterView.OnItemClickListener {
    /**
     * The fragment given to lambdaFactory$; it lets the static handler act on that instance.
     */
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$24(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$24(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PreviewLipsFragment.onTargetClick(this.arg$1, adapterView, view, position, id);
    }
}
