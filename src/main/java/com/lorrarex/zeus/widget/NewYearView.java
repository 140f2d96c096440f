package com.lorrarex.zeus.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The festive topic picture over a screen. Each start sways the picture up and down a few times
 * once the view is laid out.
 */
public class NewYearView extends FrameLayout {
    static final long SWING_TIME = 1000;
    static final int SWINGS = 3;
    private final SimpleDraweeView topicView;
    private boolean running = false;

    public NewYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topicView = new SimpleDraweeView(context);
        topicView.setVisibility(GONE);
        addView(topicView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTopicPic(String url) {
        if (!TextUtils.isEmpty(url)) {
            topicView.setImageURI(Uri.parse(url));
            topicView.setVisibility(VISIBLE);
        }
    }

    public void start() {
        if (!running) {
            running = true;
            post(NewYearView$$Lambda$2.lambdaFactory$(this));
        }
    }

    public void stop() {
        running = false;
    }

    /**
     * Runs after the layout, when the height to sway by is known.
     */
    void runPendingAction() {
        if (running) {
            post(NewYearView$$Lambda$3.lambdaFactory$(this, topicView, getHeight() / 20f, SWING_TIME, SWINGS * 2 - 1));
        }
    }

    void animateView(View view, float distance, long duration, int repeatCount) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, distance);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }
}
