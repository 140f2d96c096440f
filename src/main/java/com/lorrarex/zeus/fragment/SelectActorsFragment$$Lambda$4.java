/*
 * ReboundAnimUtils callback that calls saveToBackStack on the captured fragment each time
 * onCallback is invoked; it adds no checks or arguments of its own.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectActorsFragment$$Lambda$4 implements ReboundAnimUtils.Callback {
    /**
     * Set once in the constructor, so every callback from this object reaches the same fragment,
     * which stays reachable while this object does.
     */
    private final SelectActorsFragment arg$1;

    private SelectActorsFragment$$Lambda$4(SelectActorsFragment selectActorsFragment) {
        this.arg$1 = selectActorsFragment;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(SelectActorsFragment selectActorsFragment) {
        return new SelectActorsFragment$$Lambda$4(selectActorsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.saveToBackStack();
    }
}
