/*
 * Click listener that sends each click, with the clicked view, to onBackPressed on the captured
 * fragment.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectObjectFragment$$Lambda$3 implements View.OnClickListener {
    private final SelectObjectFragment arg$1;

    private SelectObjectFragment$$Lambda$3(SelectObjectFragment selectObjectFragment) {
        this.arg$1 = selectObjectFragment;
    }

    /**
     * Returns a fresh listener per call; the listener keeps the given fragment reachable.
     */
    public static View.OnClickListener lambdaFactory$(SelectObjectFragment selectObjectFragment) {
        return new SelectObjectFragment$$Lambda$3(selectObjectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onBackPressed(view);
    }
}
