/*
 * Keeps the name counter current: after each edit it shows the name's display width over 14. For
 * example, it reads 5/14 when displayWidth gives 5.
 */
package com.lorrarex.zeus.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed name's display width against the limit of 14.
 */
final class ChangeNameFragment$1 implements TextWatcher {
    private final ChangeNameFragment fragment;

    ChangeNameFragment$1(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.counterView.setText(fragment.displayWidth(s.toString()) + "/14");
    }
}
