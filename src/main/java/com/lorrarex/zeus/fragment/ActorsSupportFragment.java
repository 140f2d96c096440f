/*
 * Fragment that lists lip videos matched to a merged audio recording. newInstance stores the text
 * and mode as arguments. onCreateView reads them and registers with EventBus. When a
 * MergeAudioEvent arrives, the handler keeps the audio path and, outside mode 1, measures the
 * audio's length and speaking rate and builds a key, then load asks DataClient for matching videos
 * with an ActorsSupportFragment$1 callback. The fields words, mode and audioPath are shared with
 * the select-actors button, which passes them on to SelectActorsFragment. A DownloadedVideoEvent
 * redraws the list.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.adapter.ActorsAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.LipsVideoPojo;
import com.lorrarex.zeus.event.DownloadedVideoEvent;
import com.lorrarex.zeus.event.MergeAudioEvent;
import com.lorrarex.zeus.jieba.Jieba;
import com.lorrarex.zeus.utils.SystemUtils;
import com.lorrarex.zeus.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ActorsSupportFragment extends Fragment {
  @Bind(R.id.pull_to_refresh) PullToRefreshRecyclerView pullToRefresh;
  @Bind(R.id.bg) ImageView imageView;
  private View rootView;
  private RecyclerView recyclerView;
  String words;
  String audioPath;
  int mode;
  final ArrayList<LipsVideoPojo> videos = new ArrayList<>();
  ActorsAdapter adapter;



  public static ActorsSupportFragment newInstance(String words, int key) {
    ActorsSupportFragment sf = new ActorsSupportFragment();
    Bundle bundle = new Bundle();
    bundle.putString("words", words);
    bundle.putInt("mode", key);
    sf.setArguments(bundle);
    return sf;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated once and kept in rootView; on later calls the kept view is first
    // detached from its old parent, since a view that still has a parent cannot be attached again.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_actors, container, false);
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    }
    ButterKnife.bind(this, rootView);
    initViews();
    readArguments();
    // Sticky registration delivers the most recent MergeAudioEvent already posted, so a recording
    // merged before this view existed still triggers a load.
    EventBus.getDefault().registerSticky(this);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    // Clearing the sticky MergeAudioEvent stops a later registration from replaying the same
    // recording.
    EventBus.getDefault().removeStickyEvent(MergeAudioEvent.class);
    EventBus.getDefault().unregister(this);

  }

  private void initViews() {
    pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    recyclerView = pullToRefresh.getRefreshableView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The listener reads words, mode and audioPath when it is clicked, so the values set
    // afterwards by readArguments and by the audio event are the ones passed on.
    rootView.findViewById(R.id.select_actors).setOnClickListener(v -> getFragmentManager().beginTransaction()
        .replace(R.id.container, SelectActorsFragment.newInstance(words, mode, audioPath)).addToBackStack(null).commit());
  }

  private void readArguments() {
    words = getArguments().getString("words");
    mode = getArguments().getInt("mode");
  }

  public void onEventMainThread(MergeAudioEvent event) {
    double duration = 0;
    double rate = 0;
    String key = "";
    audioPath = event.getMergeAudioPath();
    // Mode 1 skips measuring and calls load with duration 0, rate 0 and an empty key.
    if (mode != 1) {
      MediaPlayer mp = MediaPlayer.create(ZeusApplication.getContext(), Uri.parse(audioPath));
      // getDuration is in milliseconds; dividing by 1000.0 gives seconds as a double, e.g. 2500 ms
      // becomes 2.5.
      duration = mp.getDuration() / 1000.0;
      // Rate is characters per second of the string Jieba.filter returns, e.g. 10 characters over
      // 2.5 s gives 4.0.
      rate = Jieba.filter(words).length() / duration;
      mp.release();
      // Duration and rate reach the key as strings made by concatenation, so they use Java's
      // default double format, e.g. 2.5 becomes "2.5".
      key =  Jieba.key(SystemUtils.getDeviceId(ZeusApplication.getContext()), duration + "", words, rate + "");
    }

    load(duration, rate, key);
  }

  // the lips videos that match the recording
  void load(double duration, double rate, String key) {
    DataClient.commonDataService.getLipsVideos(mode, duration, rate, words, key, new ActorsSupportFragment$1(this));
  }

  public void onEventMainThread(DownloadedVideoEvent e) {
    if (adapter != null) {
      // Every row is redrawn so that finished downloads show; nothing happens while no adapter
      // exists.
      adapter.notifyDataSetChanged();
    }
  }
}
