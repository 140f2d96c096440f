package com.lorrarex.zeus.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A RecyclerView that refreshes when pulled down at its top. Until a listener is set, a pull just
 * ends at once.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(PullToRefreshRecyclerView$$Lambda$1.lambdaFactory$(this));
    }

    void handleRefresh(PullToRefreshBase refreshView) {
        refreshView.onRefreshComplete();
    }

    /**
     * Shows the given view in place of the library's pull header.
     */
    public void setHeaderView(LinearLayout headerView) {
        getHeaderLayout().removeAllViews();
        getHeaderLayout().addView(headerView);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(android.R.id.list);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        RecyclerView view = getRefreshableView();
        return view.getChildCount() == 0 || (view.getChildAdapterPosition(view.getChildAt(0)) == 0
                && view.getChildAt(0).getTop() >= view.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        RecyclerView view = getRefreshableView();
        int last = view.getChildCount() - 1;
        return last >= 0 && view.getChildAdapterPosition(view.getChildAt(last)) == view.getAdapter().getItemCount() - 1
                && view.getChildAt(last).getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
