/*
 * Consumer that holds a context and a string and passes each accepted value to
 * ZeusAssetsManager.handleAssetFile as the third argument, after the two held values.
 */
package com.lorrarex.zeus.utils;

import android.content.Context;

import com.annimon.stream.function.Consumer;

final /* synthetic */ class ZeusAssetsManager$$Lambda$3 implements Consumer {
    private final Context arg$1;
    private final String arg$2;

    private ZeusAssetsManager$$Lambda$3(Context context, String str) {
        this.arg$1 = context;
        this.arg$2 = str;
    }

    public static Consumer lambdaFactory$(Context context, String str) {
        return new ZeusAssetsManager$$Lambda$3(context, str);
    }

    @Override
    public void accept(Object obj) {
        // The value is cast to String, so a value of any other type throws ClassCastException.
        ZeusAssetsManager.handleAssetFile(this.arg$1, this.arg$2, (String) obj);
    }
}
