/*
 * Click listener bound to one SelectStarFragment$3 instance and one int; each click calls
 * onItemClick with that int first and the clicked view second.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectStarFragment$3$$Lambda$2 implements View.OnClickListener {
    private final SelectStarFragment$3 arg$1;
    /**
     * Copied by value at creation, so a listener made with 4 always passes 4, however the caller's
     * variable changes afterwards.
     */
    private final int arg$2;

    private SelectStarFragment$3$$Lambda$2(SelectStarFragment$3 anonymousClass3, int i) {
        this.arg$1 = anonymousClass3;
        this.arg$2 = i;
    }

    public static View.OnClickListener lambdaFactory$(SelectStarFragment$3 anonymousClass3, int i) {
        return new SelectStarFragment$3$$Lambda$2(anonymousClass3, i);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onItemClick(this.arg$2, view);
    }
}
