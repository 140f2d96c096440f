package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Keeps the int given at creation. When onFinish fires, removeChosen gets that same value, so
 * later changes to the source int are never seen.
 */
final /* synthetic */ class SelectStarFragment$2$$Lambda$3 implements ReboundAnimUtils.Callback {
    private final SelectStarFragment$2 arg$1;
    private final int arg$2;

    private SelectStarFragment$2$$Lambda$3(SelectStarFragment$2 anonymousClass2, int i) {
        this.arg$1 = anonymousClass2;
        this.arg$2 = i;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(SelectStarFragment$2 anonymousClass2, int i) {
        return new SelectStarFragment$2$$Lambda$3(anonymousClass2, i);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.removeChosen(this.arg$2);
    }
}
