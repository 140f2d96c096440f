package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click to onEmptyClick on the captured SelectStarFragment$2 instance, passing
 * the clicked view.
 */
final /* synthetic */ class SelectStarFragment$2$$Lambda$1 implements View.OnClickListener {
    private final SelectStarFragment$2 arg$1;

    private SelectStarFragment$2$$Lambda$1(SelectStarFragment$2 anonymousClass2) {
        this.arg$1 = anonymousClass2;
    }

    public static View.OnClickListener lambdaFactory$(SelectStarFragment$2 anonymousClass2) {
        return new SelectStarFragment$2$$Lambda$1(anonymousClass2);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onEmptyClick(view);
    }
}
