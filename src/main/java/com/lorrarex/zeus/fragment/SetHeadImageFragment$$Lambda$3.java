/*
 * Wraps a SetHeadImageFragment as a View.OnClickListener whose clicks go to the fragment's
 * onCameraClicked, along with the clicked view.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class SetHeadImageFragment$$Lambda$3 implements View.OnClickListener {
    private final SetHeadImageFragment arg$1;

    private SetHeadImageFragment$$Lambda$3(SetHeadImageFragment setHeadImageFragment) {
        this.arg$1 = setHeadImageFragment;
    }

    /**
     * A new listener is made per call, each holding the fragment passed in.
     */
    public static View.OnClickListener lambdaFactory$(SetHeadImageFragment setHeadImageFragment) {
        return new SetHeadImageFragment$$Lambda$3(setHeadImageFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onCameraClicked(view);
    }
}
