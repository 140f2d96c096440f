/*
 * Click listener bound to one fragment and one BlessTargetPojo; each click calls onTargetClick
 * with that target first and the clicked view second.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import com.lorrarex.zeus.api.model.BlessTargetPojo;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class SelectObjectFragment$$Lambda$1 implements View.OnClickListener {
    private final SelectObjectFragment arg$1;
    /**
     * Fixed at creation, so a listener made for one target always reports that target, even if it
     * is later attached to a view showing a different one.
     */
    private final BlessTargetPojo arg$2;

    private SelectObjectFragment$$Lambda$1(SelectObjectFragment selectObjectFragment, BlessTargetPojo blessTargetPojo) {
        this.arg$1 = selectObjectFragment;
        this.arg$2 = blessTargetPojo;
    }

    public static View.OnClickListener lambdaFactory$(SelectObjectFragment selectObjectFragment, BlessTargetPojo blessTargetPojo) {
        return new SelectObjectFragment$$Lambda$1(selectObjectFragment, blessTargetPojo);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1.onTargetClick(this.arg$2, view);
    }
}
