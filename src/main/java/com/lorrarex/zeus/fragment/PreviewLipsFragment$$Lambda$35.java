/*
 * Answers a ReboundAnimUtils callback by calling the static PreviewLipsFragment.afterRebound with
 * no arguments or captured values.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$35 implements ReboundAnimUtils.Callback {
    /**
     * Built once at class load and reused by every lambdaFactory$ call.
     */
    private static final PreviewLipsFragment$$Lambda$35 $instance = new PreviewLipsFragment$$Lambda$35();

    private PreviewLipsFragment$$Lambda$35() {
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
