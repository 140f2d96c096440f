/*
 * Routes touch events to the static LipsRecordFragment.onRecordTouch, adding the fragment captured
 * at creation so the handler can act on that instance.
 */
package com.lorrarex.zeus.fragment;

import android.view.MotionEvent;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$2 implements View.OnTouchListener {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$2(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$2(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged, so it alone decides whether the touch is
        // consumed and whether later events in the gesture reach this listener.
        return LipsRecordFragment.onRecordTouch(this.fragment, view, motionEvent);
    }
}
