/*
 * Runnable that stores a NewYearView, a target view and a float, a long and an int. Each run
 * passes the four values to that NewYearView's animateView in the order view, float, long, int.
 */
package com.lorrarex.zeus.widget;

import android.view.View;

final /* synthetic */ class NewYearView$$Lambda$3 implements Runnable {
    private final float arg$2;
    private final long arg$3;
    private final int arg$4;
    private final NewYearView arg$1;
    private final View arg$5;

    private NewYearView$$Lambda$3(NewYearView newYearView, View view, float f, long j, int i) {
        this.arg$1 = newYearView;
        this.arg$5 = view;
        this.arg$2 = f;
        this.arg$3 = j;
        this.arg$4 = i;
    }

    /**
     * The values are fixed when this factory runs, so later changes by the caller do not reach the
     * animation.
     */
    public static Runnable lambdaFactory$(NewYearView newYearView, View view, float f, long j, int i) {
        return new NewYearView$$Lambda$3(newYearView, view, f, j, i);
    }

    @Override
    public void run() {
        this.arg$1.animateView(this.arg$5, this.arg$2, this.arg$3, this.arg$4);
    }
}
