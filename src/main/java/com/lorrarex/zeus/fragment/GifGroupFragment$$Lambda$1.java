package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.api.model.GifGroup;

/**
 * Passes its captured string with each GifGroup to GifGroupFragment.updateGroup. Elements that are
 * not GifGroup fail the cast.
 */
final class GifGroupFragment$$Lambda$1 implements Consumer {
  private final String arg$1;

  private GifGroupFragment$$Lambda$1(String str) {
    this.arg$1 = str;
  }

  public static Consumer lambdaFactory$(String str) {
    return new GifGroupFragment$$Lambda$1(str);
  }

  @Override
  public void accept(Object obj) {
    GifGroupFragment.updateGroup(this.arg$1, (GifGroup) obj);
  }
}
