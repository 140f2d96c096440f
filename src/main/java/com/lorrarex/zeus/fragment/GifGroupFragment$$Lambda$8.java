package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.GifTag;

/**
 * Passes its captured string with each GifTag to GifGroupFragment.updateTag. Elements that are
 * not GifTag fail the cast.
 */
final class GifGroupFragment$$Lambda$8 implements Consumer {
  private final String arg$1;

  private GifGroupFragment$$Lambda$8(String str) {
    this.arg$1 = str;
  }

  public static Consumer lambdaFactory$(String str) {
    return new GifGroupFragment$$Lambda$8(str);
  }

  @Override
  public void accept(Object obj) {
    GifGroupFragment.updateTag(this.arg$1, (GifTag) obj);
  }
}
