/*
 * Adapts a SetHeadImageFragment to ReboundAnimUtils.Callback, so that each onCallback invocation
 * calls the fragment's handleReboundStart.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class SetHeadImageFragment$$Lambda$7 implements ReboundAnimUtils.Callback {
    /**
     * The captured fragment, which the adapter holds a strong reference to for as long as the
     * callback is kept.
     */
    private final SetHeadImageFragment arg$1;

    private SetHeadImageFragment$$Lambda$7(SetHeadImageFragment setHeadImageFragment) {
        this.arg$1 = setHeadImageFragment;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(SetHeadImageFragment setHeadImageFragment) {
        return new SetHeadImageFragment$$Lambda$7(setHeadImageFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.handleReboundStart();
    }
}
