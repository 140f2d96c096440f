package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.OnBackPressedListener;

/**
 * Back-press listener holding a DialogFragment; each press calls its handleBackPressed, and that
 * boolean is returned unchanged to whoever called onBackPressed.
 */
final class DialogFragment$$Lambda$1 implements OnBackPressedListener {
    private final DialogFragment arg$1;

    private DialogFragment$$Lambda$1(DialogFragment dialogFragment) {
        this.arg$1 = dialogFragment;
    }

    public static OnBackPressedListener lambdaFactory$(DialogFragment dialogFragment) {
        return new DialogFragment$$Lambda$1(dialogFragment);
    }

    @Override
    public boolean onBackPressed() {
        return this.arg$1.handleBackPressed();
    }
}
