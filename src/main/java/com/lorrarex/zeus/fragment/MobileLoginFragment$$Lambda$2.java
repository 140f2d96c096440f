/*
 * Click listener bound to one MobileLoginFragment that hands each click, with the clicked view, to
 * its onGetCodeClick.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class MobileLoginFragment$$Lambda$2 implements View.OnClickListener {
    private final MobileLoginFragment fragment;

    private MobileLoginFragment$$Lambda$2(MobileLoginFragment mobileLoginFragment) {
        this.fragment = mobileLoginFragment;
    }

    /**
     * The constructor is private, so each instance comes from this factory.
     */
    public static View.OnClickListener create(MobileLoginFragment mobileLoginFragment) {
        return new MobileLoginFragment$$Lambda$2(mobileLoginFragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onGetCodeClick(v);
    }
}
