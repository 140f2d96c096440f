/*
 * Item click listener that passes the adapter captured at creation to onObjectItemClick, followed
 * by all four arguments AdapterView supplies.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lorrarex.zeus.adapter.NewYearObjectAdapter;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectObjectFragment$$Lambda$2 implements AdapterView.OnItemClickListener {
    private final SelectObjectFragment arg$1;
    private final NewYearObjectAdapter arg$2;

    private SelectObjectFragment$$Lambda$2(SelectObjectFragment selectObjectFragment, NewYearObjectAdapter newYearObjectAdapter) {
        this.arg$1 = selectObjectFragment;
        this.arg$2 = newYearObjectAdapter;
    }

    public static AdapterView.OnItemClickListener lambdaFactory$(SelectObjectFragment selectObjectFragment, NewYearObjectAdapter newYearObjectAdapter) {
        return new SelectObjectFragment$$Lambda$2(selectObjectFragment, newYearObjectAdapter);
    }

    @Override
    @LambdaForm$Hidden
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Arguments keep AdapterView's order after the captured adapter: the list view, the
        // clicked row view, the position i and the row id j, so a click on the third row arrives
        // with i equal to 2.
        this.arg$1.onObjectItemClick(this.arg$2, adapterView, view, i, j);
    }
}
