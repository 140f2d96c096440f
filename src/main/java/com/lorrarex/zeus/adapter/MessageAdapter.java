/*
 * Lists the messages followed by one footer row at index messages.size(), which getItemCount
 * counts and getItemViewType marks as TYPE_MORE. hasMore, set by the caller, decides the footer
 * text and whether the make-video button shows; the adapter does not refresh itself when it
 * changes.
 */
package com.lorrarex.zeus.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.model.MessagePojo;
import com.lorrarex.zeus.fragment.MessageFragment;
import com.lorrarex.zeus.widget.MessageItemView;

import java.util.List;

/**
 * The messages feed: one MessageItemView a message, then a last row that tells whether more are
 * coming and, at the end, asks the user to make a video.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MORE = 1;
    private final Activity activity;
    private final String rootUrl;
    private final List<MessagePojo> messages;
    /**
     * False until the caller sets it, so the footer first reads as the end of the feed.
     */
    private boolean hasMore;
    private MessageFragment.OnShowGenerateClickListener listener;

    public MessageAdapter(Activity activity, String rootUrl, List<MessagePojo> messages) {
        this.activity = activity;
        this.rootUrl = rootUrl;
        this.messages = messages;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setOnShowGenerateClickListener(MessageFragment.OnShowGenerateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == messages.size() ? TYPE_MORE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_MORE
                ? activity.getLayoutInflater().inflate(R.layout.item_message_more, parent, false)
                : new MessageItemView(activity);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (position < messages.size()) {
            MessagePojo message = messages.get(position);
            ((MessageItemView) view).setMessage(message.getText(), rootUrl + message.getVideo());
            return;
        }
        ((TextView) view.findViewById(R.id.more_text)).setText(hasMore ? R.string.message_loading_more
                : R.string.message_no_more);
        View makeVideo = view.findViewById(R.id.make_video);
        // The button appears only at the end of the feed, while nothing more is loading.
        makeVideo.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        // The click goes to the listener from setOnShowGenerateClickListener, which has to be set
        // before the footer can be tapped.
        makeVideo.setOnClickListener(v -> listener.onShowGenerateClick());
    }

    @Override
    public int getItemCount() {
        // Example: 20 messages give 21 rows, the last at position 20 being the footer; with no
        // messages only the footer shows.
        return messages.size() + 1;
    }
}
