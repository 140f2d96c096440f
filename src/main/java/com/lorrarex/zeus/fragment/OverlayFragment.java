package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lorrarex.zeus.activity.BaseActivity;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;

/**
 * A screen laid over another in R.id.container. While it shows, the back key goes to its
 * listener, which closes it unless the screen sets another.
 */
abstract class OverlayFragment extends Fragment {
    OnBackPressedListener backPressedListener = () -> {
        close();
        return true;
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).addOnBackPressedListener(backPressedListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(backPressedListener);
    }

    void close() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
