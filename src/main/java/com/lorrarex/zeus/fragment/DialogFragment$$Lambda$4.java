package com.lorrarex.zeus.fragment;

import android.view.View;

/**
 * Click listener that hands the clicked view to the dialog fragment's onCloseClick.
 */
final class DialogFragment$$Lambda$4 implements View.OnClickListener {
    private final DialogFragment arg$1;

    private DialogFragment$$Lambda$4(DialogFragment dialogFragment) {
        this.arg$1 = dialogFragment;
    }

    public static View.OnClickListener lambdaFactory$(DialogFragment dialogFragment) {
        return new DialogFragment$$Lambda$4(dialogFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onCloseClick(view);
    }
}
