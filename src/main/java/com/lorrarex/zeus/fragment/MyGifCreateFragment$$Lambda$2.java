/*
 * Pull-to-refresh listener bound to one MyGifCreateFragment that passes each refresh, with the
 * view that was pulled, to its refreshGifs.
 */
package com.lorrarex.zeus.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyGifCreateFragment$$Lambda$2 implements PullToRefreshBase.OnRefreshListener {
    private final MyGifCreateFragment fragment;

    private MyGifCreateFragment$$Lambda$2(MyGifCreateFragment myGifCreateFragment) {
        this.fragment = myGifCreateFragment;
    }

    /**
     * The constructor is private, so each instance comes from this factory, one new listener per
     * call.
     */
    public static PullToRefreshBase.OnRefreshListener create(MyGifCreateFragment myGifCreateFragment) {
        return new MyGifCreateFragment$$Lambda$2(myGifCreateFragment);
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        this.fragment.refreshGifs(pullToRefreshBase);
    }
}
