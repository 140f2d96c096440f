/*
 * Refresh listener bound to one PullToRefreshRecyclerView that forwards each refresh event to
 * handleRefresh, together with the PullToRefreshBase widget that fired it. Each lambdaFactory$
 * call builds a separate listener with its own reference.
 */
package com.lorrarex.zeus.widget;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final /* synthetic */ class PullToRefreshRecyclerView$$Lambda$1 implements PullToRefreshBase.OnRefreshListener {
    private final PullToRefreshRecyclerView arg$1;

    private PullToRefreshRecyclerView$$Lambda$1(PullToRefreshRecyclerView recyclerView) {
        this.arg$1 = recyclerView;
    }

    public static PullToRefreshBase.OnRefreshListener lambdaFactory$(PullToRefreshRecyclerView recyclerView) {
        return new PullToRefreshRecyclerView$$Lambda$1(recyclerView);
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        this.arg$1.handleRefresh(pullToRefreshBase);
    }
}
