package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

/**
 * ReboundAnimUtils callback holding a DialogFragment; each onCallback call runs
 * afterCloseAnimation on that fragment, and instances come only from lambdaFactory$.
 */
final class DialogFragment$$Lambda$7 implements ReboundAnimUtils.Callback {
    private final DialogFragment arg$1;

    private DialogFragment$$Lambda$7(DialogFragment dialogFragment) {
        this.arg$1 = dialogFragment;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(DialogFragment dialogFragment) {
        return new DialogFragment$$Lambda$7(dialogFragment);
    }

    @Override
    public void onCallback() {
        this.arg$1.afterCloseAnimation();
    }
}
