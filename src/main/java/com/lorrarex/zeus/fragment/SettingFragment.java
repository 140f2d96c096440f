/*
 * Wires five buttons to one onClick and hides three of them by state. Logout is hidden without a
 * user id, the app wall when findAds(3) is empty, and update unless the checkUpdate reply carries
 * a URL. Logout and update post their events and then close the overlay. The app wall is added
 * over it and exit posts ExitAppEvent(true), and both of these return before close, leaving the
 * overlay in place.
 */
package com.lorrarex.zeus.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.UpdateInfo;
import com.lorrarex.zeus.event.ExitAppEvent;
import com.lorrarex.zeus.event.LogoutEvent;
import com.lorrarex.zeus.event.UpgradeEvent;
import com.lorrarex.zeus.utils.Config;

import de.greenrobot.event.EventBus;

/**
 * The settings over the home screen: log out (when logged in), update (when the server has a new
 * version), the app wall (when there are its ads) and leaving the app.
 */
public class SettingFragment extends OverlayFragment implements View.OnClickListener {
    private View rootView;
    /**
     * Null until checkUpdate answers; the update event carries whatever value it holds when
     * tapped.
     */
    private String apkUrl;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        for (int id : new int[]{R.id.setting_back, R.id.setting_logout, R.id.setting_update, R.id.setting_app_wall,
                R.id.setting_exit}) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        show(R.id.setting_logout, !TextUtils.isEmpty(Config.getUserId()));
        show(R.id.setting_app_wall, !AdvertiseFragment.findAds(3).isEmpty());
        // The update item keeps its layout visibility until onData runs; an error leaves it
        // untouched.
        DataClient.commonDataService.checkUpdate("qihoo", new DataClient.DataListener<UpdateInfo>() {
            @Override
            public void onData(UpdateInfo info) {
                // A null reply or a reply without a URL hides the update item.
                apkUrl = info == null ? null : info.getUrl();
                show(R.id.setting_update, !TextUtils.isEmpty(apkUrl));
            }

            @Override
            public void onTrueError() {
            }
        });
        return rootView;
    }

    private void show(int id, boolean shown) {
        rootView.findViewById(id).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_logout) {
            EventBus.getDefault().post(new LogoutEvent());
        } else if (id == R.id.setting_update) {
            EventBus.getDefault().post(new UpgradeEvent(apkUrl));
        } else if (id == R.id.setting_app_wall) {
            // Returns before close so the overlay stays beneath the app wall.
            getFragmentManager().beginTransaction().add(R.id.container, new AppWallFragment()).commit();
            return;
        } else if (id == R.id.setting_exit) {
            // Returns before close; closing is left to whoever handles ExitAppEvent.
            EventBus.getDefault().post(new ExitAppEvent(true));
            return;
        }
        // Reached only by back, logout and update.
        close();
    }
}
