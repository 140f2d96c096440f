package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;

import com.lorrarex.zeus.api.model.LipsVideoPojo;

import java.util.ArrayList;

/**
 * Placeholder for the lips preview, written in another branch: holds its arguments only.
 */
public class PreviewLipsFragment extends Fragment {
    public static PreviewLipsFragment newInstance(ArrayList<LipsVideoPojo> videos, int position, String audioPath,
                                                  String words, int mode) {
        PreviewLipsFragment fragment = new PreviewLipsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videos", videos);
        bundle.putInt("position", position);
        bundle.putString("audio", audioPath);
        bundle.putString("words", words);
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
