/*
 * Shows the splash fragment, then after SPLASH_TIME swaps in either the first type 1 ad or the
 * home screen, and the home screen gets the first type 2 ad laid over it when one exists. On a
 * fresh start it also fetches the ad list and replaces the stored ad rows with it. While alive it
 * listens on the default EventBus to recolor the status bar.
 */
package com.lorrarex.zeus.activity;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.lidroid.xutils.DbHelper;
import com.lidroid.xutils.exception.DbException;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.AdPojo;
import com.lorrarex.zeus.event.ChangeStatusBarEvent;
import com.lorrarex.zeus.fragment.AdvertiseFragment;
import com.lorrarex.zeus.fragment.AdvertiseSplashFragment;
import com.lorrarex.zeus.fragment.HomeFragment;
import com.lorrarex.zeus.fragment.SplashFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The launcher: the splash, then the home screen (with the app's own ads, when it has them);
 * meanwhile the ad entries are stored.
 */
public class MainActivity extends BaseActivity {
    /**
     * Milliseconds the splash stays before showSplashAd runs.
     */
    static final long SPLASH_TIME = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, SplashFragment.newInstance());
        if (savedInstanceState == null) {
            // Only on a fresh start; after a restore the container already holds the fragment that
            // was showing, so no second timer or fetch is started.
            new Handler().postDelayed(this::showSplashAd, SPLASH_TIME);
            DataClient.adDataService.fetchAds(new DataClient.DataListener<List<AdPojo>>() {
                @Override
                public void onData(List<AdPojo> ads) {
                    try {
                        // Old rows are deleted first so the table holds only the latest fetch; a
                        // DbException from either step is only printed.
                        DbHelper.getInstance().getDbUtils().deleteAll(AdPojo.class);
                        DbHelper.getInstance().getDbUtils().saveAll(ads);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTrueError() {
                }
            });
        }
        EventBus.getDefault().register(this);
    }

    /**
     * The splash ad, if there is one, then the home screen.
     */
    void showSplashAd() {
        // Type 1 entries are the splash ads here; an empty result goes straight to the home
        // screen.
        List<AdPojo> ads = AdvertiseFragment.findAds(1);
        if (ads.isEmpty()) {
            showHome();
        } else if (!isFinishing()) {
            // isFinishing keeps the delayed call from changing fragments of a closing activity;
            // commitAllowingStateLoss lets the swap run even after state was saved.
            getFragmentManager().beginTransaction().replace(R.id.container, AdvertiseSplashFragment.newInstance(ads.get(0)))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The home screen, under the full-screen ad if there is one.
     */
    public void showHome() {
        if (!isFinishing()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction()
                    .replace(R.id.container, HomeFragment.newInstance());
            List<AdPojo> ads = AdvertiseFragment.findAds(2);
            // The ad fragment is added over HomeFragment in the same container and the same
            // transaction, so both appear together.
            if (!ads.isEmpty()) {
                transaction.add(R.id.container, AdvertiseFragment.newInstance(ads.get(0)));
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void onEventMainThread(ChangeStatusBarEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null color in the event falls back to black; below Lollipop the window has no
            // status bar color to set, so the event is ignored.
            getWindow().setStatusBarColor(event.getColor() != null ? event.getColor() : Color.BLACK);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
