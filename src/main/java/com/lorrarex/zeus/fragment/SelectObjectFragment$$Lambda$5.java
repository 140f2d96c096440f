/*
 * ReboundAnimUtils callback that stores a list view, a position and an adapter at creation and, on
 * onCallback, passes them to onItemAnimFinish on the captured fragment.
 */
package com.lorrarex.zeus.fragment;

import android.widget.AdapterView;

import com.lorrarex.zeus.adapter.NewYearObjectAdapter;
import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectObjectFragment$$Lambda$5 implements ReboundAnimUtils.Callback {
    private final SelectObjectFragment arg$1;
    private final AdapterView arg$2;
    private final NewYearObjectAdapter arg$3;
    /**
     * Field numbers do not follow parameter order: the int sits in arg$4 and the adapter in arg$3,
     * yet onItemAnimFinish receives view, int, adapter, the same order the factory takes them.
     */
    private final int arg$4;

    private SelectObjectFragment$$Lambda$5(SelectObjectFragment selectObjectFragment, AdapterView adapterView, int i, NewYearObjectAdapter newYearObjectAdapter) {
        this.arg$1 = selectObjectFragment;
        this.arg$2 = adapterView;
        // The position is copied by value here, so a later change to the caller's variable does
        // not alter what onCallback passes.
        this.arg$4 = i;
        this.arg$3 = newYearObjectAdapter;
    }

    public static ReboundAnimUtils.Callback lambdaFactory$(SelectObjectFragment selectObjectFragment, AdapterView adapterView, int i, NewYearObjectAdapter newYearObjectAdapter) {
        return new SelectObjectFragment$$Lambda$5(selectObjectFragment, adapterView, i, newYearObjectAdapter);
    }

    @Override
    @LambdaForm$Hidden
    public void onCallback() {
        this.arg$1.onItemAnimFinish(this.arg$2, this.arg$4, this.arg$3);
    }
}
