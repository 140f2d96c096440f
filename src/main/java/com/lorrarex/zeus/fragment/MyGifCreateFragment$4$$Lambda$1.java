/*
 * Stream Consumer holding one GifList; each accepted element is passed, with that list, to
 * MyGifCreateFragment$4.processGif.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifList;

final class MyGifCreateFragment$4$$Lambda$1 implements Consumer {
    private final GifList gifList;

    private MyGifCreateFragment$4$$Lambda$1(GifList gifList) {
        this.gifList = gifList;
    }

    public static Consumer create(GifList gifList) {
        return new MyGifCreateFragment$4$$Lambda$1(gifList);
    }

    @Override
    public void accept(Object obj) {
        // The raw Consumer takes Object, so an element that is not a Gif throws ClassCastException
        // here.
        MyGifCreateFragment$4.processGif(this.gifList, (Gif) obj);
    }
}
