/*
 * A screen listing the lips videos that match the recording, narrowed to the tags passed in.
 * newInstance keeps words, mode, audio path and tags in the arguments, and load sends the tags
 * along with the request.
 */
package com.lorrarex.zeus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.event.MergeAudioEvent;

/**
 * The actors list narrowed to the actors of the chosen tags.
 */
public class ActorsFragment extends ActorsSupportFragment {
    public static ActorsFragment newInstance(String words, int mode, String audioPath, String tags) {
        ActorsFragment fragment = new ActorsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("words", words);
        bundle.putInt("mode", mode);
        bundle.putString("audio", audioPath);
        bundle.putString("tags", tags);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // videos stays filled while this fragment waits on the back stack, so a view rebuilt after
        // the preview skips this step; a first build handles the saved recording as if its
        // MergeAudioEvent had arrived.
        if (videos.isEmpty()) {
            onEventMainThread(new MergeAudioEvent(getArguments().getString("audio")));
        }
        return view;
    }

    // the recording's match, of the chosen tags
    @Override
    void load(double duration, double rate, String key) {
        // The answer goes to ActorsFragment$2, which handles it the way the whole list's answer is
        // handled.
        DataClient.commonDataService.getLipsVideos(mode, duration, rate, words, key, getArguments().getString("tags"),
                new ActorsFragment$2(this));
    }
}
