/*
 * Shared, stateless click listener: every click, from any view it is set on, goes with that view
 * to the static ShareGifFragment.onSharePanelClick.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final /* synthetic */ class ShareGifFragment$$Lambda$14 implements View.OnClickListener {
    private static final ShareGifFragment$$Lambda$14 instance = new ShareGifFragment$$Lambda$14();

    private ShareGifFragment$$Lambda$14() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        ShareGifFragment.onSharePanelClick(view);
    }
}
