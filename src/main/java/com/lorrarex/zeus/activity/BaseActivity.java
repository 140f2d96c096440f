package com.lorrarex.zeus.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity showing fragments in R.id.container. A back press asks the added listeners, the
 * newest first; when none handled it, a set listener takes the press in place of going back.
 */
public class BaseActivity extends Activity {
    private final List<OnBackPressedListener> backPressedListeners = new ArrayList<>();
    private OnBackPressedListener ownerListener;

    protected void showFragment(Bundle savedInstanceState, Fragment fragment) {
        setContentView(R.layout.activity_base);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    public void addOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListeners.add(listener);
    }

    public void removeOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListeners.remove(listener);
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        ownerListener = listener;
    }

    @Override
    public void onBackPressed() {
        for (int i = backPressedListeners.size() - 1; i >= 0; i--) {
            if (backPressedListeners.get(i).onBackPressed()) {
                return;
            }
        }
        if (ownerListener != null) {
            ownerListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
