/*
 * Click listener bound to one MyGifCreateFragment that hands each click, with the clicked view, to
 * its onCreateGifClick.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

final class MyGifCreateFragment$$Lambda$3 implements View.OnClickListener {
    private final MyGifCreateFragment fragment;

    private MyGifCreateFragment$$Lambda$3(MyGifCreateFragment myGifCreateFragment) {
        this.fragment = myGifCreateFragment;
    }

    /**
     * The constructor is private, so each instance comes from this factory.
     */
    public static View.OnClickListener create(MyGifCreateFragment myGifCreateFragment) {
        return new MyGifCreateFragment$$Lambda$3(myGifCreateFragment);
    }

    @Override
    public void onClick(View v) {
        this.fragment.onCreateGifClick(v);
    }
}
