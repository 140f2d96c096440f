/*
 * Stateless click listener that passes each clicked view to the static
 * GifDetailFragment.consumeClick; the factory always returns the one shared instance.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class GifDetailFragment$$Lambda$4 implements View.OnClickListener {
  private static final GifDetailFragment$$Lambda$4 instance = new GifDetailFragment$$Lambda$4();

  private GifDetailFragment$$Lambda$4() {
  }

  public static View.OnClickListener lambdaFactory$() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    GifDetailFragment.consumeClick(view);
  }
}
