/*
 * Callback bound to one GifGroupFragment that calls its onSecondaryAnimEnd when ReboundAnimUtils
 * invokes onCallback; each factory call creates a new callback for the given fragment.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

final class GifGroupFragment$$Lambda$7 implements ReboundAnimUtils.Callback {
  private final GifGroupFragment arg$1;

  private GifGroupFragment$$Lambda$7(GifGroupFragment gifGroupFragment) {
    this.arg$1 = gifGroupFragment;
  }

  public static ReboundAnimUtils.Callback lambdaFactory$(GifGroupFragment gifGroupFragment) {
    return new GifGroupFragment$$Lambda$7(gifGroupFragment);
  }

  @Override
  public void onCallback() {
    this.arg$1.onSecondaryAnimEnd();
  }
}
