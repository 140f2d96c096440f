package com.lorrarex.zeus.activity;

import android.os.Bundle;

import com.lorrarex.zeus.event.PreviewBackEvent;
import com.lorrarex.zeus.fragment.SelectLipsModeFragment;

import de.greenrobot.event.EventBus;

/**
 * The lip-sync flow, one screen after another in the container: mode, script, recording, actors,
 * preview. Leaving the lips preview goes back to the actors.
 */
public class SelectLipsModeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, new SelectLipsModeFragment());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(PreviewBackEvent event) {
        if (event.getType() == 3) {
            getFragmentManager().popBackStack();
        }
    }
}
