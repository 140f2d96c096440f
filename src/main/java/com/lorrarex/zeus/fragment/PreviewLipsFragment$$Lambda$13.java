/*
 * Turns a view click into a call to the static PreviewLipsFragment.onTopBarClick, passing the
 * clicked view and holding no fragment reference.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$13 implements View.OnClickListener {
    /**
     * Built once at class load and returned by every lambdaFactory$ call.
     */
    private static final PreviewLipsFragment$$Lambda$13 $instance = new PreviewLipsFragment$$Lambda$13();

    private PreviewLipsFragment$$Lambda$13() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onTopBarClick(view);
    }
}
