/*
 * Three entry points differ only in how far the view shrinks (85%, 90% or 75%). All of them share
 * one 200 ms scale animation that ends by calling an optional callback.
 */
package com.lorrarex.zeus.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Presses a view in and lets it spring back, then runs the callback.
 */
public final class ReboundAnimUtils {
    public interface Callback {
        void onCallback();
    }

    public static void play(View view, Callback callback) {
        rebound(view, 0.85f, callback);
    }

    public static void animate(View view, Callback callback) {
        rebound(view, 0.9f, callback);
    }

    public static void bounce(View view, Callback callback) {
        rebound(view, 0.75f, callback);
    }

    private static void rebound(View view, float scale, Callback callback) {
        AnimatorSet set = new AnimatorSet();
        // Both axes animate 1 to scale and back to 1 together, so at 0.85 the view is 85% of its
        // size at the midpoint and whole again at the end.
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f));
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A null callback is allowed; the animation still plays.
                if (callback != null) {
                    callback.onCallback();
                }
            }
        });
        set.start();
    }
}
