package com.lorrarex.zeus.fragment;

import android.app.Fragment;

public class DialogFragment extends Fragment {
    public static DialogFragment newInstance(int icon, int text, int confirm, int cancel, int type) {
        return new DialogFragment();
    }

    public static DialogFragment newInstance(int icon, int text, int confirm) {
        return new DialogFragment();
    }

    public static DialogFragment newSingleButtonInstance(int icon, int text, int ok) {
        return new DialogFragment();
    }

    public void setShowCancel(boolean showCancel) {
    }
}
