/*
 * Receives the list of lips videos for an ActorsSupportFragment, replaces the fragment's videos
 * and adapter with it, and runs the per-video step from handler on each entry. handleVideo
 * downloads a video that isn't on disk yet. A tapped row goes through choose to
 * PreviewLipsFragment, which gets the whole list and the tapped position.
 */
package com.lorrarex.zeus.fragment;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.adapter.ActorsAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.LipsVideoPojo;
import com.lorrarex.zeus.event.DownloadedVideoEvent;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.manager.DownloadManager;
import com.lorrarex.zeus.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The lips videos of a request: fills the actors list and downloads each video (under a temporary
 * suffix, renamed when complete); a tapped, downloaded one opens the lips preview.
 */
class ActorsSupportFragment$1 extends DataClient.DataListener<List<LipsVideoPojo>> {
    /**
     * The fragment whose videos, adapter and list view this listener fills.
     */
    final ActorsSupportFragment fragment;

    ActorsSupportFragment$1(ActorsSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(List<LipsVideoPojo> list) {
        // Clearing first keeps a repeated answer from doubling the list.
        fragment.videos.clear();
        fragment.videos.addAll(list);
        fragment.adapter = new ActorsAdapter(fragment.videos, this::choose);
        fragment.pullToRefresh.getRefreshableView().setAdapter(fragment.adapter);
        Stream.of(list).forEach(handler(DirManager.getDownloadDir(), ".part", ".mp4"));
    }

    /**
     * Builds the step run on each video from the download dir, the temporary suffix and the final
     * one; ActorsFragment$2 overrides it.
     */
    Consumer handler(String dir, String partSuffix, String suffix) {
        return ActorsSupportFragment$1$$Lambda$1.lambdaFactory$(dir, partSuffix, suffix);
    }

    @Override
    public void onTrueError() {
        ToastUtil.show(R.string.lips_load_failed);
    }

    void choose(int position) {
        // Skips taps once the fragment is no longer added; commitAllowingStateLoss lets the swap
        // go through even after the state was saved.
        if (fragment.isAdded()) {
            fragment.getFragmentManager().beginTransaction().replace(R.id.container, PreviewLipsFragment.newInstance(
                    fragment.videos, position, fragment.audioPath, fragment.words, fragment.mode))
                    .addToBackStack(null).commitAllowingStateLoss();
        }
    }

    static void handleVideo(String dir, String partSuffix, String suffix, LipsVideoPojo video) {
        // A video already at its final path, the url's file name in the download dir, is not
        // fetched again.
        if (new File(video.getFilePath()).exists()) {
            return;
        }
        new DownloadManager(ZeusApplication.getContext(), dir, Collections.singletonList(video.getUrl()))
                .start(new DownloadManager.DownloadFinishCallback() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        String path = paths.get(0);
                        // Strips the temporary suffix and adds the final one: with ".part" and
                        // ".mp4", dir/clip.part becomes dir/clip.mp4.
                        new File(path).renameTo(new File(path.substring(0, path.length() - partSuffix.length()) + suffix));
                        // Posted after the rename step, once for each successful download.
                        EventBus.getDefault().post(new DownloadedVideoEvent());
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.show(R.string.lips_load_failed);
                    }

                    @Override
                    public void onCancel() {
                    }
                }, partSuffix);
    }
}
