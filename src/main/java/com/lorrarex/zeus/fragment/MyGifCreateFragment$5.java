package com.lorrarex.zeus.fragment;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifList;

import retrofit.client.Response;

/**
 * The answer to a pull for more: the next page of the user's GIFs, after the list.
 */
class MyGifCreateFragment$5 extends MyGifCreateFragment$4 {
    MyGifCreateFragment$5(MyGifCreateFragment fragment) {
        super(fragment);
    }

    @Override
    public void success(GifList gifList, Response response) {
        Stream.of(gifList.getList()).forEach(MyGifCreateFragment$5$$Lambda$1.create(gifList));
        fragment.showGifs(gifList, false);
    }

    static void processGifItem(GifList gifList, Gif gif) {
        GifDetailFragment.updateGif(gifList.getRootUrl(), gif);
    }
}
