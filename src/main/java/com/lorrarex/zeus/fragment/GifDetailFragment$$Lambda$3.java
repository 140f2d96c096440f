/*
 * Click listener holding one GifDetailFragment that passes every clicked view to its
 * onSecondaryButtonClick; each factory call returns a new listener bound to the given fragment.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class GifDetailFragment$$Lambda$3 implements View.OnClickListener {
  private final GifDetailFragment arg$1;

  private GifDetailFragment$$Lambda$3(GifDetailFragment gifDetailFragment) {
    this.arg$1 = gifDetailFragment;
  }

  public static View.OnClickListener lambdaFactory$(GifDetailFragment gifDetailFragment) {
    return new GifDetailFragment$$Lambda$3(gifDetailFragment);
  }

  @Override
  public void onClick(View view) {
    this.arg$1.onSecondaryButtonClick(view);
  }
}
