/*
 * Touch listener bound to one GifTextLayout that forwards every touch event to its handleTouch.
 * The boolean it returns is handleTouch's result, and true tells Android the event is consumed.
 */
package com.lorrarex.zeus.widget;

import android.view.MotionEvent;
import android.view.View;

final /* synthetic */ class GifTextLayout$$Lambda$1 implements View.OnTouchListener {
    private final GifTextLayout arg$1;

    private GifTextLayout$$Lambda$1(GifTextLayout gifTextLayout) {
        this.arg$1 = gifTextLayout;
    }

    public static View.OnTouchListener lambdaFactory$(GifTextLayout gifTextLayout) {
        return new GifTextLayout$$Lambda$1(gifTextLayout);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.arg$1.handleTouch(view, motionEvent);
    }
}
