package com.lorrarex.zeus.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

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
     * Shows the given view in place of the library's pull header's content, whose height is the
     * distance a refresh scrolls to.
     */
    public void setHeaderView(LinearLayout headerView) {
        ViewGroup inner = getHeaderLayout().findViewById(R.id.fl_inner);
        inner.removeAllViews();
        inner.addView(headerView);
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
