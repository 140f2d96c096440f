package com.lorrarex.zeus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrarex.zeus.api.DataClient;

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
        if (videos.isEmpty()) {
            audioPath = getArguments().getString("audio");
            DataClient.commonDataService.getLipsVideos(mode, words, getArguments().getString("tags"), new ActorsFragment$2(this));
        }
        return view;
    }
}
