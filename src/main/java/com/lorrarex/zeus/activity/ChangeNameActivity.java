package com.lorrarex.zeus.activity;

import android.os.Bundle;

public class ChangeNameActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
