/*
 * Hosts ChangeNameFragment in the base container, adding it only on a fresh start so a restored
 * activity keeps its fragment.
 */
package com.lorrarex.zeus.activity;

import android.os.Bundle;

import com.lorrarex.zeus.fragment.ChangeNameFragment;

public class ChangeNameActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, ChangeNameFragment.newInstance());
    }
}
