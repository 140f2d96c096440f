package com.lorrarex.zeus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.event.ChangeStatusBarEvent;
import com.lorrarex.zeus.fragment.HomeFragment;
import com.lorrarex.zeus.fragment.SplashFragment;

import de.greenrobot.event.EventBus;

/**
 * The launcher: the splash, then the home screen.
 */
public class MainActivity extends BaseActivity {
    static final long SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, SplashFragment.newInstance());
        if (savedInstanceState == null) {
            new Handler().postDelayed(this::showHome, SPLASH_TIME);
        }
        EventBus.getDefault().register(this);
    }

    public void showHome() {
        if (!isFinishing()) {
            getFragmentManager().beginTransaction().replace(R.id.container, HomeFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }

    public void onEventMainThread(ChangeStatusBarEvent event) {
        getWindow().setStatusBarColor(event.getColor() != null ? event.getColor() : Color.BLACK);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
