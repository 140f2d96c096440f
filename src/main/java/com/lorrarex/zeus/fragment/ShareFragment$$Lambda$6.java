package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class ShareFragment$$Lambda$6 implements View.OnClickListener {
    private final ShareFragment arg$1;

    private ShareFragment$$Lambda$6(ShareFragment shareFragment) {
        this.arg$1 = shareFragment;
    }

    /**
     * Returns a new listener on every call. Clicks on the view it is attached to invoke onSaveClick(view) on
     * the fragment.
     */
    public static View.OnClickListener lambdaFactory$(ShareFragment shareFragment) {
        return new ShareFragment$$Lambda$6(shareFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onSaveClick(view);
    }
}
