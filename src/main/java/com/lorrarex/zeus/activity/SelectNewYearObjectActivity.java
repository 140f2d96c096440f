package com.lorrarex.zeus.activity;

import android.os.Bundle;

public class SelectNewYearObjectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
