/*
 * Passes progress values from a PercentCallback to the static SetHeadImageFragment.updatePercent,
 * and holds no fragment reference.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.PercentCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class SetHeadImageFragment$$Lambda$5 implements PercentCallback {
    /**
     * Since no state is captured, one shared instance serves every lambdaFactory$ call.
     */
    private static final SetHeadImageFragment$$Lambda$5 instance = new SetHeadImageFragment$$Lambda$5();

    private SetHeadImageFragment$$Lambda$5() {
    }

    public static PercentCallback lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onPercent(double percent) {
        SetHeadImageFragment.updatePercent(percent);
    }
}
