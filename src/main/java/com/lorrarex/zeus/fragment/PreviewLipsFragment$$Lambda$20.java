/*
 * Passes a view click to the static PreviewLipsFragment.onMakingClick, forwarding only the clicked
 * view and holding no fragment reference.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$20 implements View.OnClickListener {
    /**
     * One shared object, created at class load and reused by every caller.
     */
    private static final PreviewLipsFragment$$Lambda$20 $instance = new PreviewLipsFragment$$Lambda$20();

    private PreviewLipsFragment$$Lambda$20() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onMakingClick(view);
    }
}
