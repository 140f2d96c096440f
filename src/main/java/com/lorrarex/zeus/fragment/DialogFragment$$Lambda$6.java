package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

/**
 * ReboundAnimUtils callback holding a DialogFragment; each onCallback call runs
 * afterCancelAnimation on that fragment, and instances come only from lambdaFactory$.
 */
final class DialogFragment$$Lambda$6 implements ReboundAnimUtils.Callback {
    private final DialogFragment arg$1;

    private DialogFragment$$Lambda$6(DialogFragment dialogFragment) {
        this.arg$1 = dialogFragment;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(DialogFragment dialogFragment) {
        return new DialogFragment$$Lambda$6(dialogFragment);
    }

    @Override
    public void onCallback() {
        this.arg$1.afterCancelAnimation();
    }
}
