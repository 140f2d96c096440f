/*
 * ReboundAnimUtils.Callback bound to one MyGifCreateFragment that calls its onAnimationEnd every
 * time onCallback runs.
 */
package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.utils.ReboundAnimUtils;

final class MyGifCreateFragment$$Lambda$7 implements ReboundAnimUtils.Callback {
    private final MyGifCreateFragment fragment;

    private MyGifCreateFragment$$Lambda$7(MyGifCreateFragment myGifCreateFragment) {
        this.fragment = myGifCreateFragment;
    }

    /**
     * The constructor is private, so each instance comes from this factory.
     */
    public static ReboundAnimUtils.Callback create(MyGifCreateFragment myGifCreateFragment) {
        return new MyGifCreateFragment$$Lambda$7(myGifCreateFragment);
    }

    @Override
    public void onCallback() {
        this.fragment.onAnimationEnd();
    }
}
