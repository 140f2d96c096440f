/*
 * Click listener that sends each click to networkJudge on the captured fragment, passing the
 * clicked view; any decision about the click is made inside networkJudge.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectLipsModeFragment$$Lambda$3 implements View.OnClickListener {
    private final SelectLipsModeFragment arg$1;

    private SelectLipsModeFragment$$Lambda$3(SelectLipsModeFragment selectLipsModeFragment) {
        this.arg$1 = selectLipsModeFragment;
    }

    /**
     * Returns a fresh listener per call, each bound to the fragment given here; the listener keeps
     * that fragment reachable.
     */
    public static View.OnClickListener lambdaFactory$(SelectLipsModeFragment selectLipsModeFragment) {
        return new SelectLipsModeFragment$$Lambda$3(selectLipsModeFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.networkJudge(view);
    }
}
