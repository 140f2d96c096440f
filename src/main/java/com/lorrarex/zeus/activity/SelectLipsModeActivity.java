package com.lorrarex.zeus.activity;

import android.os.Bundle;

public class SelectLipsModeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
