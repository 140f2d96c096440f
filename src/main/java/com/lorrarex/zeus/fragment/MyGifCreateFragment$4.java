/*
 * Answers a fetch of the user's GIFs that replaces the list: on success each GIF goes to a
 * consumer made from the list, processGif hands a GIF with the list's root URL to
 * GifDetailFragment.updateGif, then the page is shown; failure passes null.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The answer to a reload: the user's GIFs in place of the list.
 */
class MyGifCreateFragment$4 implements Callback<GifList> {
    final MyGifCreateFragment fragment;

    MyGifCreateFragment$4(MyGifCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(GifList gifList, Response response) {
        Stream.of(gifList.getList()).forEach(MyGifCreateFragment$4$$Lambda$1.create(gifList));
        fragment.showGifs(gifList, true);
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.showGifs(null, true);
    }

    static void processGif(GifList gifList, Gif gif) {
        GifDetailFragment.updateGif(gifList.getRootUrl(), gif);
    }
}
