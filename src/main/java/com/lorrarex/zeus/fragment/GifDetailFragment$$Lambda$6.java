/*
 * Callback bound to one GifDetailFragment that calls the fragment's onPrimaryAnimEnd when
 * ReboundAnimUtils invokes onCallback; each factory call creates a new callback for the given
 * fragment.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

final class GifDetailFragment$$Lambda$6 implements ReboundAnimUtils.Callback {
  private final GifDetailFragment arg$1;

  private GifDetailFragment$$Lambda$6(GifDetailFragment gifDetailFragment) {
    this.arg$1 = gifDetailFragment;
  }

  public static ReboundAnimUtils.Callback lambdaFactory$(GifDetailFragment gifDetailFragment) {
    return new GifDetailFragment$$Lambda$6(gifDetailFragment);
  }

  @Override
  public void onCallback() {
    this.arg$1.onPrimaryAnimEnd();
  }
}
