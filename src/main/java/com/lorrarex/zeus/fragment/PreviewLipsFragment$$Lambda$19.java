/*
 * Passes a view click to the static PreviewLipsFragment.onCardActorClick; with no captured fields,
 * the clicked view is all it forwards.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$19 implements View.OnClickListener {
    /**
     * Built once at class load and returned by every lambdaFactory$ call.
     */
    private static final PreviewLipsFragment$$Lambda$19 $instance = new PreviewLipsFragment$$Lambda$19();

    private PreviewLipsFragment$$Lambda$19() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onCardActorClick(view);
    }
}
