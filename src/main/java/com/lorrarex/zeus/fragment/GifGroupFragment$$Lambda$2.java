/*
 * Stateless edit-item listener that passes the view, index and item of each edit click to the
 * static GifGroupFragment.onEditItemClicked; the factory always returns one shared instance.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import com.lorrarex.zeus.adapter.GifGroupAdapter;

final class GifGroupFragment$$Lambda$2 implements GifGroupAdapter.OnEditItemClickListener {
  private static final GifGroupFragment$$Lambda$2 instance = new GifGroupFragment$$Lambda$2();

  private GifGroupFragment$$Lambda$2() {
  }

  public static GifGroupAdapter.OnEditItemClickListener lambdaFactory$() {
    return instance;
  }

  @Override
  public void onEditItemClick(View view, int i, Object obj) {
    GifGroupFragment.onEditItemClicked(view, i, obj);
  }
}
