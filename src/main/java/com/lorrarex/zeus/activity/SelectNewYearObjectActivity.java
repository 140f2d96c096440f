/*
 * Hosts a SelectObjectFragment in the base container, added only when the activity starts fresh
 * rather than restoring.
 */
package com.lorrarex.zeus.activity;

import android.os.Bundle;

import com.lorrarex.zeus.fragment.SelectObjectFragment;

public class SelectNewYearObjectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, new SelectObjectFragment());
    }
}
