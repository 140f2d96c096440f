/*
 * The groups and tags are fetched each time the view is created; the answer's root URL is handed
 * with each group and tag to a consumer, then the tag row is built and every group shown. items is
 * the one list given to the adapter: showGroups clears and refills it with each chosen group
 * followed by its GIFs and then notifies the adapter. groups keeps the last fetched groups for
 * later filters.
 */
package com.lorrarex.zeus.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.GifGroupActivity;
import com.lorrarex.zeus.adapter.GifGroupAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifGroup;
import com.lorrarex.zeus.api.model.GifList;
import com.lorrarex.zeus.api.model.GifTag;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The GIF groups from the server, with their tags above them: a tag shows only its groups, all
 * shows them all again; a GIF opens it to put words on it. Back leaves, mine shows the user's GIFs.
 */
public class GifGroupFragment extends Fragment {
    /**
     * Given to the adapter once, then only cleared and refilled, never reassigned; it mixes
     * GifGroup headers and Gif entries.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Empty until the fetch answers, so showing all before then leaves the list empty.
     */
    private List<GifGroup> groups = new ArrayList<>();
    private GifGroupAdapter adapter;
    private ViewGroup tagsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gif_group, container, false);
        view.findViewById(R.id.back).setOnClickListener(GifGroupFragment$$Lambda$3.lambdaFactory$(this));
        view.findViewById(R.id.mine).setOnClickListener(GifGroupFragment$$Lambda$4.lambdaFactory$(this));
        view.findViewById(R.id.all).setOnClickListener(GifGroupFragment$$Lambda$5.lambdaFactory$(this));
        tagsView = (ViewGroup) view.findViewById(R.id.tags);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.groups);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GifGroupAdapter(items, new ArrayList<>(), GifGroupFragment$$Lambda$2.lambdaFactory$());
        list.setAdapter(adapter);
        // Sent on every view creation, so coming back to this screen fetches again into a freshly
        // inflated tag row.
        DataClient.commonDataService.fetchGifGroups(new DataClient.DataListener<GifList>() {
            @Override
            public void onData(GifList data) {
                Stream.of(data.getGroups()).forEach(GifGroupFragment$$Lambda$1.lambdaFactory$(data.getRootUrl()));
                Stream.of(data.getTags()).forEach(GifGroupFragment$$Lambda$8.lambdaFactory$(data.getRootUrl()));
                // inflater is the one passed to onCreateView, captured for use when the answer
                // arrives.
                showTags(inflater, data.getTags());
                groups = data.getGroups();
                // null selects every group, so the first display is unfiltered.
                showGroups(null);
            }

            @Override
            public void onTrueError() {
                ToastUtil.show(R.string.gif_load_failed);
            }
        });
        return view;
    }

    /**
     * One item_gif view per tag, in the order the server sent them.
     */
    private void showTags(LayoutInflater inflater, List<GifTag> tags) {
        for (GifTag tag : tags) {
            View item = inflater.inflate(R.layout.item_gif, tagsView, false);
            GifGroupAdapter.bind(item, tag.getImage(), tag.getName());
            item.setOnClickListener(v -> showGroups(tag.getName()));
            tagsView.addView(item);
        }
    }

    /**
     * The groups of the tag, or all of them for null, each followed by its GIFs.
     */
    private void showGroups(String tag) {
        // Cleared first, so a filter replaces the shown items rather than appending to them.
        items.clear();
        for (GifGroup group : groups) {
            // Calling equals on the filter rather than on the group's tag means a group with no
            // tag never matches a named filter and is never dereferenced. Example: groups A (tag
            // x, 2 GIFs) and B (tag y, 3 GIFs) give [A, gif, gif] for x and 7 items for null.
            if (tag == null || tag.equals(group.getTag())) {
                items.add(group);
                items.addAll(group.getGifs());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Prefixes the root onto each GIF of the group through GifDetailFragment.updateGif; the
     * group's own fields stay as they are.
     */
    static void updateGroup(String rootUrl, GifGroup group) {
        for (Gif gif : group.getGifs()) {
            GifDetailFragment.updateGif(rootUrl, gif);
        }
    }

    static void updateTag(String rootUrl, GifTag tag) {
        // Example: root r/ and image t.png give r/t.png.
        tag.setImage(rootUrl + tag.getImage());
    }

    // a GIF of the list: opens it to put words on it
    static void onEditItemClicked(View view, int position, Object item) {
        // The item is cast to Gif, so this works only for GIF rows, not group headers; the view's
        // context is taken to be the activity.
        GifGroupActivity.show((Activity) view.getContext(), GifDetailFragment.newInstance((Gif) item));
    }

    // back
    void onPrimaryButtonClick(View view) {
        ReboundAnimUtils.play(view, GifGroupFragment$$Lambda$6.lambdaFactory$(this));
    }

    // mine
    void onSecondaryButtonClick(View view) {
        ReboundAnimUtils.play(view, GifGroupFragment$$Lambda$7.lambdaFactory$(this));
    }

    // all
    void onTertiaryButtonClick(View view) {
        // No animation here: all refills the list with every group at once.
        showGroups(null);
    }

    void onPrimaryAnimEnd() {
        // Ends the whole activity, not just this fragment.
        getActivity().finish();
    }

    void onSecondaryAnimEnd() {
        GifGroupActivity.show(getActivity(), new MyGifCreateFragment());
    }
}
