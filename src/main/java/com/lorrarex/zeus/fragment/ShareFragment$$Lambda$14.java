package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$14 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$14(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * A new instance is made per call, holding the given fragment. Each click then runs onMomentsLabelClick(view) on
     * it.
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$14(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onMomentsLabelClick(view);
    }
}
