/*
 * Opens with the video path, thumbnail path, sentence, mode and extra as intent extras and hands
 * that whole Bundle to ShareFragment; a back press not handled by an added listener goes to
 * goHome.
 */
package com.lorrarex.zeus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrarex.zeus.fragment.ShareFragment;

/**
 * Shows a generated video and its share actions; back returns to the home screen.
 */
public class PreviewActivity extends BaseActivity {
    public static void start(Activity activity, String videoPath, String thumbPath, String sentence, int mode, String extra) {
        activity.startActivity(new Intent(activity, PreviewActivity.class)
                .putExtra("videoPath", videoPath)
                .putExtra("thumbPath", thumbPath)
                .putExtra("sentence", sentence)
                .putExtra("mode", mode)
                .putExtra("extra", extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, ShareFragment.newInstance(getIntent().getExtras()));
        setOnBackPressedListener(this::goHome);
    }

    boolean goHome() {
        // CLEAR_TOP with SINGLE_TOP brings back the existing MainActivity and drops the activities
        // above it instead of stacking a new one, and finish closes this screen too.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        return true;
    }
}
