package com.lorrarex.zeus.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.api.model.MessagePojo;

import java.util.List;

/**
 * The messages feed.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final String rootUrl;
    private final List<MessagePojo> messages;
    private boolean hasMore;

    public MessageAdapter(Activity activity, String rootUrl, List<MessagePojo> messages) {
        this.activity = activity;
        this.rootUrl = rootUrl;
        this.messages = messages;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(activity)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
