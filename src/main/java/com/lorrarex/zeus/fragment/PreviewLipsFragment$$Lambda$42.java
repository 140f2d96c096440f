/*
 * Stateless callback for a rebound animation that, once the animation finishes, calls the static
 * PreviewLipsFragment.afterRebound without any fragment instance.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PreviewLipsFragment$$Lambda$42 implements ReboundAnimUtils.Callback {
    /**
     * The callback holds no state, so this one shared object serves every caller, and
     * lambdaFactory$ returns it each time.
     */
    private static final PreviewLipsFragment$$Lambda$42 instance = new PreviewLipsFragment$$Lambda$42();

    private PreviewLipsFragment$$Lambda$42() {
    }

    public static ReboundAnimUtils.Callback lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        PreviewLipsFragment.afterRebound();
    }
}
