package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.TagPojo;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes the captured fragment and each TagPojo to countSelected. The final field
 * keeps the fragment reachable for as long as this Consumer lives.
 */
final /* synthetic */ class SelectActorsFragment$$Lambda$2 implements Consumer {
    private final SelectActorsFragment arg$1;

    private SelectActorsFragment$$Lambda$2(SelectActorsFragment selectActorsFragment) {
        this.arg$1 = selectActorsFragment;
    }

    public static Consumer lambdaFactory$(SelectActorsFragment selectActorsFragment) {
        return new SelectActorsFragment$$Lambda$2(selectActorsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        SelectActorsFragment.countSelected(this.arg$1, (TagPojo) obj);
    }
}
