package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Captures no fragment, so one shared instance serves every caller. Its clicks go to the static
 * ShareFragment.onSharePanelClick.
 */
final /* synthetic */ class ShareFragment$$Lambda$18 implements View.OnClickListener {
    private static final ShareFragment$$Lambda$18 instance = new ShareFragment$$Lambda$18();

    private ShareFragment$$Lambda$18() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        ShareFragment.onSharePanelClick(view);
    }
}
