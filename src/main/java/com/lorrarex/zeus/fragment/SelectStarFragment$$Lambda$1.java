/*
 * Click listener that forwards each click, with the clicked view, to onButtonClick on the captured
 * fragment.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectStarFragment$$Lambda$1 implements View.OnClickListener {
    private final SelectStarFragment arg$1;

    private SelectStarFragment$$Lambda$1(SelectStarFragment selectStarFragment) {
        this.arg$1 = selectStarFragment;
    }

    /**
     * Returns a fresh listener per call; the listener keeps the given fragment reachable for as
     * long as it lives.
     */
    public static View.OnClickListener lambdaFactory$(SelectStarFragment selectStarFragment) {
        return new SelectStarFragment$$Lambda$1(selectStarFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onButtonClick(view);
    }
}
