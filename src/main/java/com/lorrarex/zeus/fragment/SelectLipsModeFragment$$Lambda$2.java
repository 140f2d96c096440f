/*
 * Click listener that hands each click to onSecondOptionClick on the captured fragment, passing
 * the clicked view so the fragment can tell which view fired.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectLipsModeFragment$$Lambda$2 implements View.OnClickListener {
    private final SelectLipsModeFragment arg$1;

    private SelectLipsModeFragment$$Lambda$2(SelectLipsModeFragment selectLipsModeFragment) {
        this.arg$1 = selectLipsModeFragment;
    }

    /**
     * Returns a fresh listener per call, each bound to the fragment given here; the listener keeps
     * that fragment reachable.
     */
    public static View.OnClickListener lambdaFactory$(SelectLipsModeFragment selectLipsModeFragment) {
        return new SelectLipsModeFragment$$Lambda$2(selectLipsModeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onSecondOptionClick(view);
    }
}
