/*
 * Adapts a SetHeadImageFragment to OnBackPressedListener, so a back press is handed to that
 * fragment's handleBackPressed and its boolean result is returned unchanged.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.OnBackPressedListener;

import java.lang.invoke.LambdaForm$Hidden;

final class SetHeadImageFragment$$Lambda$1 implements OnBackPressedListener {
    private final SetHeadImageFragment arg$1;

    private SetHeadImageFragment$$Lambda$1(SetHeadImageFragment setHeadImageFragment) {
        this.arg$1 = setHeadImageFragment;
    }

    /**
     * Each call builds a new adapter bound to the given fragment instance.
     */
    public static OnBackPressedListener lambdaFactory$(SetHeadImageFragment setHeadImageFragment) {
        return new SetHeadImageFragment$$Lambda$1(setHeadImageFragment);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onBackPressed() {
        return this.arg$1.handleBackPressed();
    }
}
