/*
 * Binds each LipsVideoPojo to an item_actor row and reports the tapped row's position to the
 * consumer; the list belongs to the caller, which must notify the adapter when it changes.
 */
package com.lorrarex.zeus.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.function.Consumer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.model.LipsVideoPojo;

import java.io.File;
import java.util.List;

/**
 * The lips videos, one row each: the actor's cover and name, faded until the video is downloaded;
 * a tap on a downloaded one chooses it.
 */
public class ActorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LipsVideoPojo> videos;
    private final Consumer<Integer> listener;

    public ActorsAdapter(List<LipsVideoPojo> videos, Consumer<Integer> listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_actor, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LipsVideoPojo video = videos.get(position);
        // Download state is read from the file system on every bind, so a row brightens only once
        // it is bound again after its file exists.
        boolean downloaded = new File(video.getFilePath()).exists();
        View view = holder.itemView;
        ((SimpleDraweeView) view.findViewById(R.id.image)).setImageURI(Uri.parse(video.getImage()));
        ((TextView) view.findViewById(R.id.actor)).setText(video.getActor());
        view.setAlpha(downloaded ? 1f : 0.4f);
        // The click listener keeps this bind's position and download flag; a tap on a faded row
        // does nothing.
        view.setOnClickListener(v -> {
            if (downloaded) {
                listener.accept(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
