/*
 * Stateless click listener shared by every lambdaFactory$ caller; each click's view goes to the
 * static UploadNoProgressFragment.handleClick, and nothing from a fragment instance is captured.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final /* synthetic */ class UploadNoProgressFragment$$Lambda$2 implements View.OnClickListener {
    private static final UploadNoProgressFragment$$Lambda$2 instance = new UploadNoProgressFragment$$Lambda$2();

    private UploadNoProgressFragment$$Lambda$2() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(View view) {
        UploadNoProgressFragment.handleClick(view);
    }
}
