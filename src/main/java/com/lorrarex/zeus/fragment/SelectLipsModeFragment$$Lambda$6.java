/*
 * ReboundAnimUtils callback that calls onSecondAnimFinish on the captured fragment whenever
 * onCallback is invoked, passing no arguments and returning nothing.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectLipsModeFragment$$Lambda$6 implements ReboundAnimUtils.Callback {
    private final SelectLipsModeFragment arg$1;

    private SelectLipsModeFragment$$Lambda$6(SelectLipsModeFragment selectLipsModeFragment) {
        this.arg$1 = selectLipsModeFragment;
    }

    /**
     * Each call yields a new callback bound to the given fragment, which the callback keeps
     * reachable for as long as it lives.
     */
    public static ReboundAnimUtils.Callback lambdaFactory$(SelectLipsModeFragment selectLipsModeFragment) {
        return new SelectLipsModeFragment$$Lambda$6(selectLipsModeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.onSecondAnimFinish();
    }
}
