package com.lorrarex.zeus.fragment;

import android.view.View;

/**
 * Click listener holding a DialogFragment that forwards each click, with the clicked view, to its
 * onConfirmClick; lambdaFactory$ is the only way to create one.
 */
final class DialogFragment$$Lambda$2 implements View.OnClickListener {
    private final DialogFragment arg$1;

    private DialogFragment$$Lambda$2(DialogFragment dialogFragment) {
        this.arg$1 = dialogFragment;
    }

    public static View.OnClickListener lambdaFactory$(DialogFragment dialogFragment) {
        return new DialogFragment$$Lambda$2(dialogFragment);
    }

    @Override
    public void onClick(View view) {
        this.arg$1.onConfirmClick(view);
    }
}
