package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$16 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$16(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * Every call yields a separate listener bound to this fragment. Its clicks call onQzoneLabelClick(view) on
     * that fragment.
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$16(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onQzoneLabelClick(view);
    }
}
