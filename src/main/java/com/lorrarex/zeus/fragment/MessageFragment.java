/*
 * Shows a paged list of messages in a pull-to-refresh RecyclerView. Page 1 loads on each view
 * creation and on pull-down, and the next page loads when scrolling stops at the bottom of the
 * list. Both loaders call DataClient.commonDataService.fetchMessages with Retrofit callbacks that
 * update the shared messages list and the MessageAdapter, and they skip UI work when the fragment
 * has no activity. The loaders share isLoading, hasMore, currentPage and pageCount: a first-page
 * response sets pageCount, and later pages compare currentPage against it. Scroll events are
 * relayed to an optional outside listener, and a ScrollToTopEvent from EventBus scrolls the list
 * back to the start.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.adapter.MessageAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.MessageModel;
import com.lorrarex.zeus.api.model.MessagePojo;
import com.lorrarex.zeus.event.PushRefreshEvent;
import com.lorrarex.zeus.event.ReleasePlayerEvent;
import com.lorrarex.zeus.event.ScrollToTopEvent;
import com.lorrarex.zeus.utils.DeviceUtils;
import com.lorrarex.zeus.widget.MessageLoadingView;
import com.lorrarex.zeus.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MessageFragment extends Fragment {

    @Bind(R.id.pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    @Bind(R.id.placeholder)
    ImageView placeholderView;

    /**
     * Same object as pullToRefreshView.getRefreshableView(), set in initRecyclerView.
     */
    RecyclerView recyclerView;
    private MessageLoadingView loadingView;

    RecyclerView.OnScrollListener externalScrollListener;

    /**
     * 1-based number of the last page requested; loadNextPage raises it before its request and
     * lowers it again on failure.
     */
    int currentPage = 1;
    /**
     * Total pages from the latest page-1 response, compared with currentPage to set hasMore; 0
     * until that response arrives.
     */
    int pageCount = 0;

    /**
     * The same list object is handed to MessageAdapter, and afterwards it is only changed in place
     * and followed by notify calls.
     */
    final List<MessagePojo> messages = new ArrayList<>();
    MessageAdapter messageAdapter;

    /**
     * True while a fetch runs; the scroll trigger and handleRefresh check it so they start no
     * second request.
     */
    boolean isLoading = false;
    boolean hasMore = true;

    /**
     * Inflated once per fragment instance and reused by later onCreateView calls, so the list and
     * adapter outlive a destroyed view.
     */
    private View rootView;

    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_message, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // before it is returned again; otherwise adding it would throw IllegalStateException.
            final ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }

        // Bound again on every call because onDestroyView unbinds the fields.
        ButterKnife.bind(this, rootView);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);

        initRecyclerView();

        initListeners();

        // Stays visible until a first page succeeds; a failed first load leaves it shown.
        this.placeholderView.setVisibility(View.VISIBLE);
        this.currentPage = 1;
        loadFirstPage();
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted with a null argument on every pause, so ReleasePlayerEvent subscribers hear each
        // time the fragment leaves the foreground.
        EventBus.getDefault().post(new ReleasePlayerEvent(null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // Only pull-down is enabled; later pages come from the idle-scroll listener rather than a
        // pull-up.
        this.pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.recyclerView = this.pullToRefreshView.getRefreshableView();
        this.pullToRefreshView.setHeaderView(createHeaderView(getActivity()));

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void initListeners() {
        this.pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                handleRefresh(refreshView);
            }
        });

        final RecyclerView mRefreshRecyclerView = this.pullToRefreshView.getRefreshableView();
        // a kept root view still holds the listeners of its last view
        mRefreshRecyclerView.clearOnScrollListeners();

        // externalScrollListener is read when each event arrives, so setOnScrollListener takes
        // effect even after this listener is added.
        mRefreshRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (externalScrollListener != null) {
                    externalScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (externalScrollListener != null) {
                    externalScrollListener.onScrolled(recyclerView, dx, dy);
                }

            }
        });

        // A second listener on the same view, added after the clear above, so it and the forwarder
        // both stay attached.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once scrolling stops with the last item fully shown
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Guards the getChildAt(getChildCount() - 1) lookups below, which need at
                    // least one laid-out child.
                    if (layoutManager.getChildCount() > 0) {
                        final int lastVisibleItemPosition = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                        // Example: with 20 items, a last child at position 19 matches
                        // getItemCount() - 1, and that child must also end exactly at the list's
                        // bottom edge.
                        if (lastVisibleItemPosition == layoutManager.getItemCount() - 1 &&
                                recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() == recyclerView.getBottom() &&
                                !isLoading && hasMore) {
                            loadNextPage();
                        }
                    }
                }
            }
        });
    }

    private void handleRefresh(final PullToRefreshBase refreshView) {
        // A pull during a running load starts no request; the running request's callback calls
        // onRefreshComplete, which ends the pull as well.
        if (!isLoading) {
            this.currentPage = 1;
            loadFirstPage();
        }
    }

    /**
     * Builds the pull header: a full-width, 80dp-high vertical LinearLayout that centres one
     * MessageLoadingView, which is also kept in loadingView.
     */
    public LinearLayout createHeaderView(final Context context) {
        final LinearLayout wrapper = new LinearLayout(context);
        final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(getActivity(), 80.0F));
        wrapper.setLayoutParams(params);
        wrapper.removeAllViews();

        wrapper.setGravity(Gravity.CENTER);
        wrapper.setOrientation(LinearLayout.VERTICAL);

        loadingView = new MessageLoadingView(getActivity());
        final LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        loadingView.setLayoutParams(imageViewParams);
        wrapper.addView(loadingView);

        return wrapper;
    }

    /**
     * Always requests page 1 whatever currentPage holds; callers set currentPage to 1 first so
     * hasMore is computed for page 1.
     */
    private void loadFirstPage() {
        isLoading = true;
        DataClient.commonDataService.fetchMessages(1, new Callback<MessageModel>() {
            @Override
            public void success(final MessageModel messageModel, final Response response) {
                handleResponse(messageModel, response);
            }

            public void handleResponse(final MessageModel messageModel, final Response response) {
                if (getActivity() != null) {
                    placeholderView.setVisibility(View.GONE);
                    // Filled in place rather than replaced, because the adapter was given this
                    // same list object.
                    messages.clear();
                    messages.addAll(messageModel.getList());
                    // The adapter is created only on the first successful load, with that
                    // response's root URL and the click listener set by then; a listener set later
                    // never reaches it.
                    if (messageAdapter == null) {
                        messageAdapter = new MessageAdapter(getActivity(), messageModel.getRootUrl(), messages);
                        messageAdapter.setOnShowGenerateClickListener(showGenerateClickListener);
                        recyclerView.setAdapter(messageAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    } else {
                        messageAdapter.notifyDataSetChanged();
                    }

                    pullToRefreshView.onRefreshComplete();
                    pageCount = messageModel.getPageCount();
                    // Example: pageCount 3 with currentPage 1 gives true; pageCount 1 gives false,
                    // and no further page is requested.
                    hasMore = currentPage < pageCount;
                    messageAdapter.setHasMore(hasMore);
                    isLoading = false;
                    EventBus.getDefault().post(new PushRefreshEvent());
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                // The pull view is only touched while attached; isLoading is cleared regardless so
                // later loads aren't blocked.
                if (getActivity() != null) {
                    pullToRefreshView.onRefreshComplete();
                }
                isLoading = false;
            }
        });
    }

    final void loadNextPage() {
        currentPage += 1;
        isLoading = true;
        DataClient.commonDataService.fetchMessages(currentPage, new Callback<MessageModel>() {
            @Override
            public void success(final MessageModel messageModel, final Response response) {
                handleResponse(messageModel, response);
            }

            public void handleResponse(final MessageModel messageModel, final Response response) {
                if (getActivity() != null) {
                    // Example: with 10 messages and 10 new ones, start is 10 and end is 20, so
                    // rows 10 to 19 are announced as inserted.
                    final int start = messages.size();
                    messages.addAll(messageModel.getList());
                    final int end = messages.size();

                    // Example: pageCount 3 after loading page 3 gives 3 < 3, false, which stops
                    // the scroll trigger.
                    hasMore = currentPage < pageCount;
                    messageAdapter.setHasMore(hasMore);
                    messageAdapter.notifyItemRangeInserted(start, end - start);
                    // Also refreshes adapter position end, one past the last message (20 in the
                    // example above).
                    messageAdapter.notifyItemChanged(end);

                    pullToRefreshView.onRefreshComplete();
                    isLoading = false;
                }
            }

            @Override
            public void failure(final RetrofitError error) {
                if (getActivity() != null) {
                    pullToRefreshView.onRefreshComplete();
                }
                // the failed page is asked for again on the next load
                currentPage -= 1;
                isLoading = false;
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each ScrollToTopEvent; the null check covers an
     * event arriving before the list is set up.
     */
    public void onEventMainThread(final ScrollToTopEvent event) {
        if (this.recyclerView != null) { this.recyclerView.smoothScrollToPosition(0); }
    }

    /**
     * Holds one listener; a later call replaces it, and null stops forwarding.
     */
    public void setOnScrollListener(final RecyclerView.OnScrollListener listener) {
        this.externalScrollListener = listener;
    }

    OnShowGenerateClickListener showGenerateClickListener;

    public void setOnShowGenerateClickListener(final OnShowGenerateClickListener listener) {
        this.showGenerateClickListener = listener;
    }

    /**
     * Called when the feed asks the user to make a video.
     */
    public interface OnShowGenerateClickListener {
        void onShowGenerateClick();
    }
}
