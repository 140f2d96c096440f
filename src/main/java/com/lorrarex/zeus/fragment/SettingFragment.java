package com.lorrarex.zeus.fragment;

import android.app.Fragment;

public class SettingFragment extends Fragment {
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }
}
