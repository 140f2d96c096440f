/*
 * ReboundAnimUtils callback that calls onAnimFinish on the captured fragment whenever onCallback
 * is invoked, with no arguments.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectStarFragment$$Lambda$4 implements ReboundAnimUtils.Callback {
    private final SelectStarFragment arg$1;

    private SelectStarFragment$$Lambda$4(SelectStarFragment selectStarFragment) {
        this.arg$1 = selectStarFragment;
    }

    /**
     * Each call yields a new callback bound to the given fragment, which the callback keeps
     * reachable for as long as it lives.
     */
    public static ReboundAnimUtils.Callback lambdaFactory$(SelectStarFragment selectStarFragment) {
        return new SelectStarFragment$$Lambda$4(selectStarFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.onAnimFinish();
    }
}
