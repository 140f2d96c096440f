/*
 * Bridges a ReboundAnimUtils.Callback to LipsRecordFragment.onReboundAnimEnd. The animation helper
 * can then notify the fragment through its own callback interface without knowing the fragment
 * type.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final class LipsRecordFragment$$Lambda$9 implements ReboundAnimUtils.Callback {
    private final LipsRecordFragment fragment;

    private LipsRecordFragment$$Lambda$9(LipsRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates a fresh callback on every call, each one holding the fragment passed in.
     */
    public static ReboundAnimUtils.Callback create(LipsRecordFragment fragment) {
        return new LipsRecordFragment$$Lambda$9(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.fragment.onReboundAnimEnd();
    }
}
