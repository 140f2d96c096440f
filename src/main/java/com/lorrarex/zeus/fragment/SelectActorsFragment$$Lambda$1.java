package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.TagPojo;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

/**
 * Feeds each TagPojo to addSelectedName along with the same list captured at
 * creation. Any item that is not a TagPojo fails the cast.
 */
final /* synthetic */ class SelectActorsFragment$$Lambda$1 implements Consumer {
    private final List arg$1;

    private SelectActorsFragment$$Lambda$1(List list) {
        this.arg$1 = list;
    }

    public static Consumer lambdaFactory$(List list) {
        return new SelectActorsFragment$$Lambda$1(list);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        SelectActorsFragment.addSelectedName(this.arg$1, (TagPojo) obj);
    }
}
