/*
 * Starts from any activity through launch, which passes no extras, and shows a SelectStarFragment
 * in the container on a fresh start only.
 */
package com.lorrarex.zeus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrarex.zeus.fragment.SelectStarFragment;

public class SelectStarActivity extends BaseActivity {
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SelectStarActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, new SelectStarFragment());
    }
}
