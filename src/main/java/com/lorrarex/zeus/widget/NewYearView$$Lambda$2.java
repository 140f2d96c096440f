/*
 * Runnable bound to one NewYearView whose run calls runPendingAction. Each lambdaFactory$ call
 * creates a fresh instance.
 */
package com.lorrarex.zeus.widget;

final /* synthetic */ class NewYearView$$Lambda$2 implements Runnable {
    private final NewYearView arg$1;

    private NewYearView$$Lambda$2(NewYearView newYearView) {
        this.arg$1 = newYearView;
    }

    public static Runnable lambdaFactory$(NewYearView newYearView) {
        return new NewYearView$$Lambda$2(newYearView);
    }

    @Override
    public void run() {
        this.arg$1.runPendingAction();
    }
}
