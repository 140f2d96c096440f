/*
 * ReboundAnimUtils callback that calls onAnimFinish on the captured fragment whenever onCallback
 * is invoked, passing no arguments.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectObjectFragment$$Lambda$4 implements ReboundAnimUtils.Callback {
    private final SelectObjectFragment arg$1;

    private SelectObjectFragment$$Lambda$4(SelectObjectFragment selectObjectFragment) {
        this.arg$1 = selectObjectFragment;
    }

    /**
     * Each call yields a new callback bound to the given fragment, which stays reachable for as
     * long as the callback does.
     */
    public static ReboundAnimUtils.Callback lambdaFactory$(SelectObjectFragment selectObjectFragment) {
        return new SelectObjectFragment$$Lambda$4(selectObjectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.onAnimFinish();
    }
}
