package com.lorrarex.zeus.fragment;

import android.view.View;

/**
 * Click listener that hands the fragment and the clicked view to onAppClick.
 */
final class AppWallFragment$$Lambda$1 implements View.OnClickListener {
    private final AppWallFragment arg$1;

    private AppWallFragment$$Lambda$1(AppWallFragment appWallFragment) {
        this.arg$1 = appWallFragment;
    }

    public static View.OnClickListener lambdaFactory$(AppWallFragment appWallFragment) {
        return new AppWallFragment$$Lambda$1(appWallFragment);
    }

    @Override
    public void onClick(View view) {
        AppWallFragment.onAppClick(this.arg$1, view);
    }
}
