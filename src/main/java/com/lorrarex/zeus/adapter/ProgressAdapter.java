/*
 * Builds plain white TextViews in code, each progress_column_height tall and right-aligned, and
 * rebinds them all when update swaps in a new list and position.
 */
package com.lorrarex.zeus.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.R;

import java.util.List;

/**
 * The list of finished stages on the loading screen, one row each; the newest row is bright.
 */
public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.Holder> {
    private final Activity activity;
    private List<String> items;
    /**
     * One past the index of the bright row; its initial 0 makes no row bright.
     */
    private int current;

    public ProgressAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Shows the items; the one before position is the newest.
     */
    public void update(List<String> items, int position) {
        this.items = items;
        // The caller passes the count of finished stages, not the index of the newest one.
        current = position;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.progress_column_height)));
        view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position));
        // Example: after update(items, 3) the row at index 2 is fully opaque and every other row
        // is at half.
        holder.text.setAlpha(position == current - 1 ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
