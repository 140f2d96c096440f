package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each click to onFullClick on the captured SelectStarFragment$3 instance, passing
 * the clicked view.
 */
final /* synthetic */ class SelectStarFragment$3$$Lambda$1 implements View.OnClickListener {
    private final SelectStarFragment$3 arg$1;

    private SelectStarFragment$3$$Lambda$1(SelectStarFragment$3 anonymousClass3) {
        this.arg$1 = anonymousClass3;
    }

    public static View.OnClickListener lambdaFactory$(SelectStarFragment$3 anonymousClass3) {
        return new SelectStarFragment$3$$Lambda$1(anonymousClass3);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onFullClick(view);
    }
}
