/*
 * Click listener holding one GifGroupFragment that passes every clicked view to its
 * onPrimaryButtonClick; each factory call returns a new listener for the given fragment.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class GifGroupFragment$$Lambda$3 implements View.OnClickListener {
  private final GifGroupFragment arg$1;

  private GifGroupFragment$$Lambda$3(GifGroupFragment gifGroupFragment) {
    this.arg$1 = gifGroupFragment;
  }

  public static View.OnClickListener lambdaFactory$(GifGroupFragment gifGroupFragment) {
    return new GifGroupFragment$$Lambda$3(gifGroupFragment);
  }

  @Override
  public void onClick(View view) {
    this.arg$1.onPrimaryButtonClick(view);
  }
}
