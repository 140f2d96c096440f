package com.lorrarex.zeus.fragment;

import android.app.Fragment;

public class LoginFragment extends Fragment {
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
}
