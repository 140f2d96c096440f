/*
 * Carries the words, sentence, original text, mode and bless type as intent extras, which onCreate
 * reads back to build the LoadingFragment shown in the container.
 */
package com.lorrarex.zeus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrarex.zeus.fragment.LoadingFragment;

/**
 * Makes the video for a typed sentence.
 */
public class LoadingActivity extends BaseActivity {
    public static void start(Activity activity, String words, String sentence, String original, int mode, int blessType) {
        activity.startActivity(new Intent(activity, LoadingActivity.class)
                .putExtra("words", words)
                .putExtra("sentence", sentence)
                .putExtra("original", original)
                .putExtra("mode", mode)
                .putExtra("blessType", blessType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing int extras read as 0 and missing strings as null; the fragment is built on every
        // create, but showFragment adds it only when savedInstanceState is null.
        showFragment(savedInstanceState, LoadingFragment.newInstance(intent.getStringExtra("words"),
                intent.getStringExtra("sentence"), intent.getStringExtra("original"), intent.getIntExtra("mode", 0),
                intent.getIntExtra("blessType", 0)));
    }
}
