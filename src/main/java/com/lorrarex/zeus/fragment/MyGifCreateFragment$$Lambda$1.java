/*
 * Click listener bound to one MyGifCreateFragment that hands each click, with the clicked view, to
 * its onSelectGifClick.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class MyGifCreateFragment$$Lambda$1 implements View.OnClickListener {
    private final MyGifCreateFragment fragment;

    private MyGifCreateFragment$$Lambda$1(MyGifCreateFragment myGifCreateFragment) {
        this.fragment = myGifCreateFragment;
    }

    /**
     * The constructor is private, so each instance comes from this factory.
     */
    public static View.OnClickListener create(MyGifCreateFragment myGifCreateFragment) {
        return new MyGifCreateFragment$$Lambda$1(myGifCreateFragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onSelectGifClick(v);
    }
}
