/*
 * Sends a view click to the static PreviewLipsFragment.onPinyinClick with only the clicked view,
 * since nothing is captured at creation.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$18 implements View.OnClickListener {
    /**
     * Shared singleton; lambdaFactory$ never builds a second one.
     */
    private static final PreviewLipsFragment$$Lambda$18 $instance = new PreviewLipsFragment$$Lambda$18();

    private PreviewLipsFragment$$Lambda$18() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onPinyinClick(view);
    }
}
