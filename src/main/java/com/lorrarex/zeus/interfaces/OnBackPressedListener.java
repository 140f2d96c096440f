package com.lorrarex.zeus.interfaces;

/**
 * Asked by the activity on a back press; true means the press was handled.
 */
public interface OnBackPressedListener {
    boolean onBackPressed();
}
