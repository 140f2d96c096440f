/*
 * Takes a mixed list where GifGroup entries become plain header text rows and Gif entries become
 * item_gif cells. The view type, 1 for groups and 0 for GIFs, decides both the view built and how
 * it is bound. Selection is read from the caller's selected list on every bind, so the caller
 * changes that list and then notifies the adapter.
 */
package com.lorrarex.zeus.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifGroup;

import java.util.List;

/**
 * GIFs, each shown with its name and marked while selected, after the name of their group when
 * the list holds groups; a tap on a GIF goes to the listener.
 */
public class GifGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnEditItemClickListener {
        void onEditItemClick(View view, int position, Object item);
    }

    /**
     * Must hold only GifGroup and Gif objects, in display order; any other item is cast to Gif
     * when bound.
     */
    private final List<?> items;
    private final List<Gif> selected;
    private final OnEditItemClickListener listener;

    public GifGroupAdapter(List<?> items, List<Gif> selected, OnEditItemClickListener listener) {
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    /**
     * Shows the picture and the name in a view of item_gif.
     */
    public static void bind(View view, String image, String name) {
        ((SimpleDraweeView) view.findViewById(R.id.image)).setImageURI(Uri.parse(image));
        ((TextView) view.findViewById(R.id.name)).setText(name);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof GifGroup ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Header rows are bare TextViews whose padding is given in pixels, not dp.
        if (viewType == 1) {
            view = new TextView(parent.getContext());
            view.setPadding(16, 24, 16, 8);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif, parent, false);
        }
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof GifGroup) {
            ((TextView) holder.itemView).setText(((GifGroup) item).getName());
        } else {
            Gif gif = (Gif) item;
            bind(holder.itemView, gif.getUrl(), gif.getName());
            // Activated state marks the selection; contains relies on equals, which Gif does not
            // override, so only the same Gif instance counts as selected.
            holder.itemView.setActivated(selected.contains(gif));
            // Hands over the position at bind time and the Gif itself, so the listener can use
            // either.
            holder.itemView.setOnClickListener(v -> listener.onEditItemClick(v, position, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
