/*
 * Stream Consumer bound to one MyGifCreateFragment that passes every accepted element to its
 * handleGif.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.Gif;

final class MyGifCreateFragment$$Lambda$6 implements Consumer {
    private final MyGifCreateFragment fragment;

    private MyGifCreateFragment$$Lambda$6(MyGifCreateFragment myGifCreateFragment) {
        this.fragment = myGifCreateFragment;
    }

    public static Consumer create(MyGifCreateFragment myGifCreateFragment) {
        return new MyGifCreateFragment$$Lambda$6(myGifCreateFragment);
    }

    @Override
    public void accept(Object obj) {
        // The raw Consumer takes Object, so an element that is not a Gif throws ClassCastException
        // here.
        this.fragment.handleGif((Gif) obj);
    }
}
