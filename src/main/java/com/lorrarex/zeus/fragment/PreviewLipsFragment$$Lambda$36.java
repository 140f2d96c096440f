/*
 * Calls the static PreviewLipsFragment.afterRebound when the ReboundAnimUtils callback fires,
 * passing nothing through.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$36 implements ReboundAnimUtils.Callback {
    /**
     * Stateless singleton; lambdaFactory$ returns this same reference each time.
     */
    private static final PreviewLipsFragment$$Lambda$36 $instance = new PreviewLipsFragment$$Lambda$36();

    private PreviewLipsFragment$$Lambda$36() {
    }

    public static ReboundAnimUtils.Callback lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        PreviewLipsFragment.afterRebound();
    }
}
