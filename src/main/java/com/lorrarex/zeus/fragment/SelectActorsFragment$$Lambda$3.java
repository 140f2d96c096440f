/*
 * Click listener that forwards every click to addTransferPage on the fragment captured at
 * creation, passing the clicked view unchanged.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectActorsFragment$$Lambda$3 implements View.OnClickListener {
    private final SelectActorsFragment arg$1;

    private SelectActorsFragment$$Lambda$3(SelectActorsFragment selectActorsFragment) {
        this.arg$1 = selectActorsFragment;
    }

    /**
     * Each call returns a new listener, and that listener keeps the given fragment reachable for
     * as long as it lives.
     */
    public static View.OnClickListener lambdaFactory$(SelectActorsFragment selectActorsFragment) {
        return new SelectActorsFragment$$Lambda$3(selectActorsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.addTransferPage(view);
    }
}
