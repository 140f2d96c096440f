/*
 * Consumer that keeps three strings and, for each object it accepts, forwards the strings and that
 * object as a LipsVideoPojo to the static ActorsFragment$2.handleVideo.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.LipsVideoPojo;

final class ActorsFragment$2$$Lambda$1 implements Consumer {
    private final String arg$1;
    private final String arg$2;
    private final String arg$3;

    private ActorsFragment$2$$Lambda$1(String str, String str2, String str3) {
        this.arg$1 = str;
        this.arg$2 = str2;
        this.arg$3 = str3;
    }

    public static Consumer lambdaFactory$(String str, String str2, String str3) {
        return new ActorsFragment$2$$Lambda$1(str, str2, str3);
    }

    @Override
    public void accept(Object obj) {
        // A non-null argument of any other type fails this cast with ClassCastException before
        // handleVideo is reached.
        ActorsFragment$2.handleVideo(this.arg$1, this.arg$2, this.arg$3, (LipsVideoPojo) obj);
    }
}
