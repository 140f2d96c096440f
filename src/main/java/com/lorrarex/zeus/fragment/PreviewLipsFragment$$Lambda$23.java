/*
 * Routes a view click to the static PreviewLipsFragment.onShareLabelClick with the clicked view as
 * its only argument.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$23 implements View.OnClickListener {
    /**
     * Stateless singleton, so all callers of lambdaFactory$ share this object.
     */
    private static final PreviewLipsFragment$$Lambda$23 $instance = new PreviewLipsFragment$$Lambda$23();

    private PreviewLipsFragment$$Lambda$23() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onShareLabelClick(view);
    }
}
