package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds no state, so the factory always returns the same instance. Its callback runs the static
 * ShareFragment.onVideoSaved().
 */
final /* synthetic */ class ShareFragment$$Lambda$21 implements ReboundAnimUtils.Callback {
    private static final ShareFragment$$Lambda$21 instance = new ShareFragment$$Lambda$21();

    private ShareFragment$$Lambda$21() {
    }

    public static ReboundAnimUtils.Callback lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        ShareFragment.onVideoSaved();
    }
}
