package com.lorrarex.zeus.fragment;

import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Listener for the sephiroth AdapterView, not the platform one. It passes the adapter view,
 * clicked view, position and id unchanged to onActorClick.
 */
final /* synthetic */ class PreviewLipsFragment$$Lambda$7 implements AdapterView.OnItemClickListener {
    private final PreviewLipsFragment arg$1;

    private PreviewLipsFragment$$Lambda$7(PreviewLipsFragment previewLipsFragment) {
        this.arg$1 = previewLipsFragment;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(PreviewLipsFragment previewLipsFragment) {
        return new PreviewLipsFragment$$Lambda$7(previewLipsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.arg$1.onActorClick(adapterView, view, position, id);
    }
}
