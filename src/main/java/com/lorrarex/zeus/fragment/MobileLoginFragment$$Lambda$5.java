/*
 * ReboundAnimUtils.Callback bound to one MobileLoginFragment that calls its hidePanel every time
 * onCallback runs.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

final class MobileLoginFragment$$Lambda$5 implements ReboundAnimUtils.Callback {
    private final MobileLoginFragment fragment;

    private MobileLoginFragment$$Lambda$5(MobileLoginFragment mobileLoginFragment) {
        this.fragment = mobileLoginFragment;
    }

    /**
     * The constructor is private, so each instance comes from this factory.
     */
    public static ReboundAnimUtils.Callback create(MobileLoginFragment mobileLoginFragment) {
        return new MobileLoginFragment$$Lambda$5(mobileLoginFragment);
    }

    @Override
    public void onCallback() {
        this.fragment.hidePanel();
    }
}
