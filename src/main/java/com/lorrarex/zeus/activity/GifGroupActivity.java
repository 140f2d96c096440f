package com.lorrarex.zeus.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.fragment.GifGroupFragment;

/**
 * The GIF screens, one at a time in R.id.container: the groups first.
 */
public class GifGroupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, new GifGroupFragment());
    }

    /**
     * Shows the fragment in place of the current one; back returns to that one.
     */
    public static void show(Activity activity, Fragment fragment) {
        activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commitAllowingStateLoss();
    }
}
