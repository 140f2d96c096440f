/*
 * Consumer that passes its captured string with each element, cast to Gif, to the static
 * GifDetailFragment.updateGif; an element that is not a Gif fails the cast.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.Gif;

final class GifDetailFragment$$Lambda$1 implements Consumer {
  private final String arg$1;

  private GifDetailFragment$$Lambda$1(String str) {
    this.arg$1 = str;
  }

  public static Consumer lambdaFactory$(String str) {
    return new GifDetailFragment$$Lambda$1(str);
  }

  @Override
  public void accept(Object obj) {
    GifDetailFragment.updateGif(this.arg$1, (Gif) obj);
  }
}
