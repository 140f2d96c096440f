package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * arg$2 is the view captured when the listener was made and can differ from the clicked view.
 * onChosenClick receives both, with the captured view first.
 */
final /* synthetic */ class SelectStarFragment$2$$Lambda$2 implements View.OnClickListener {
    private final SelectStarFragment$2 arg$1;
    private final View arg$2;
    private final int arg$3;

    private SelectStarFragment$2$$Lambda$2(SelectStarFragment$2 anonymousClass2, View view, int i) {
        this.arg$1 = anonymousClass2;
        this.arg$2 = view;
        this.arg$3 = i;
    }

    public static View.OnClickListener lambdaFactory$(SelectStarFragment$2 anonymousClass2, View view, int i) {
        return new SelectStarFragment$2$$Lambda$2(anonymousClass2, view, i);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onChosenClick(this.arg$2, this.arg$3, view);
    }
}
