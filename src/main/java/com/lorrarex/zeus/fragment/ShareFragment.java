/*
 * Plays the video at the videoPath argument in a VideoView and wires every control to its own
 * handler. Both the platform icons and their labels go through share. share pauses playback and
 * passes a new UploadFragment, the path, the type, the mode, sentence and extra arguments to
 * ShareUtils. The more button toggles a list whose rows map onto ShareType constants by position.
 * Save copies the file into the public Movies directory, asks the media scanner to index it and
 * then plays a rebound.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.VideoView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ShareUtils;
import com.lorrarex.zeus.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * The preview's video with its share panel: play, pause, replay, save, and a share to each
 * platform through ShareUtils. Its arguments are the extras of PreviewActivity.start.
 */
public class ShareFragment extends Fragment {
    private VideoView videoView;
    private ListView targetList;

    /**
     * The bundle is kept as given; videoPath, mode, sentence and extra are read from it later.
     */
    public static ShareFragment newInstance(Bundle args) {
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        videoView = (VideoView) view.findViewById(R.id.video);
        // share and onSaveClick read the same key again, so the path stays in the arguments rather
        // than a field.
        videoView.setVideoPath(getArguments().getString("videoPath"));
        targetList = (ListView) view.findViewById(R.id.target_list);
        // Rows come from share_targets. onTargetClick uses a row's position as a ShareType
        // ordinal, so the array must list platforms in the enum's order.
        targetList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.share_targets)));
        targetList.setOnItemClickListener(ShareFragment$$Lambda$20.lambdaFactory$(this));
        click(view, R.id.back, ShareFragment$$Lambda$1.lambdaFactory$(this));
        click(view, R.id.video, ShareFragment$$Lambda$2.lambdaFactory$(this));
        click(view, R.id.play, ShareFragment$$Lambda$3.lambdaFactory$(this));
        click(view, R.id.pause, ShareFragment$$Lambda$4.lambdaFactory$(this));
        click(view, R.id.replay, ShareFragment$$Lambda$5.lambdaFactory$(this));
        click(view, R.id.save, ShareFragment$$Lambda$6.lambdaFactory$(this));
        click(view, R.id.more, ShareFragment$$Lambda$7.lambdaFactory$(this));
        click(view, R.id.wechat, ShareFragment$$Lambda$8.lambdaFactory$(this));
        click(view, R.id.moments, ShareFragment$$Lambda$9.lambdaFactory$(this));
        click(view, R.id.qq, ShareFragment$$Lambda$10.lambdaFactory$(this));
        click(view, R.id.qzone, ShareFragment$$Lambda$11.lambdaFactory$(this));
        click(view, R.id.weibo, ShareFragment$$Lambda$12.lambdaFactory$(this));
        click(view, R.id.wechat_label, ShareFragment$$Lambda$13.lambdaFactory$(this));
        click(view, R.id.moments_label, ShareFragment$$Lambda$14.lambdaFactory$(this));
        click(view, R.id.qq_label, ShareFragment$$Lambda$15.lambdaFactory$(this));
        click(view, R.id.qzone_label, ShareFragment$$Lambda$16.lambdaFactory$(this));
        click(view, R.id.weibo_label, ShareFragment$$Lambda$17.lambdaFactory$(this));
        click(view, R.id.share_panel, ShareFragment$$Lambda$18.lambdaFactory$());
        videoView.post(ShareFragment$$Lambda$19.lambdaFactory$(this));
        return view;
    }

    /**
     * Attaches one listener to the child with the given id.
     */
    private static void click(View view, int id, View.OnClickListener listener) {
        view.findViewById(id).setOnClickListener(listener);
    }

    private void share(ShareType type) {
        // Playback stops before the share flow takes over the screen.
        videoView.pause();
        Bundle args = getArguments();
        // A fresh UploadFragment is made for each share, and null fills the sixth argument.
        ShareUtils.share(getActivity(), new UploadFragment(), args.getString("videoPath"), type, args.getInt("mode"), null, args.getString("sentence"), args.getString("extra"));
    }

    // back
    void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    // the video: pauses it while it plays, plays it otherwise
    void onVideoClick(View view) {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    // play
    void onPlayClick(View view) {
        videoView.start();
    }

    // pause
    void onPauseClick(View view) {
        videoView.pause();
    }

    // replay
    void onReplayClick(View view) {
        // Seeking to 0 first makes replay restart from the beginning, whether the video is
        // playing, paused or finished.
        videoView.seekTo(0);
        videoView.start();
    }

    // save: a copy in the gallery's movies
    void onSaveClick(View view) {
        String path = getArguments().getString("videoPath");
        // The copy keeps the source's name: a path ending in clip.mp4 becomes clip.mp4 in Movies.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getName());
        try {
            // The public Movies directory may not exist yet.
            copy.getParentFile().mkdirs();
            FileUtils.copy(new File(path), copy);
            // Scanning makes the copy visible to gallery apps; no MIME types or callback are
            // given.
            MediaScannerConnection.scanFile(getActivity(), new String[]{copy.getPath()}, null, null);
            // Reached only after the copy succeeded; an IOException skips it and shows the failure
            // toast instead.
            ReboundAnimUtils.play(view, ShareFragment$$Lambda$21.lambdaFactory$());
        } catch (IOException e) {
            ToastUtil.show(R.string.saving_failed);
        }
    }

    // more: shows or hides the list of every platform
    void onMoreClick(View view) {
        // isShown is true only while the list and all its ancestors are visible, so a hidden list
        // is shown on the next tap.
        targetList.setVisibility(targetList.isShown() ? View.GONE : View.VISIBLE);
    }

    // the platforms' icons, then their labels
    void onWechatClick(View view) {
        share(ShareType.WECHAT);
    }

    void onMomentsClick(View view) {
        share(ShareType.MOMENTS);
    }

    void onQqClick(View view) {
        share(ShareType.QQ);
    }

    void onQzoneClick(View view) {
        share(ShareType.QZONE);
    }

    void onWeiboClick(View view) {
        share(ShareType.WEIBO);
    }

    void onWechatLabelClick(View view) {
        share(ShareType.WECHAT);
    }

    void onMomentsLabelClick(View view) {
        share(ShareType.MOMENTS);
    }

    void onQqLabelClick(View view) {
        share(ShareType.QQ);
    }

    void onQzoneLabelClick(View view) {
        share(ShareType.QZONE);
    }

    void onWeiboLabelClick(View view) {
        share(ShareType.WEIBO);
    }

    static void onSharePanelClick(View view) {
        // a click on the share panel's background does nothing; it only keeps it from the video
    }

    // starts the video once its view is laid out
    void startVideo() {
        videoView.start();
    }

    // a platform in the list of every platform
    void onTargetClick(AdapterView adapterView, View view, int position, long id) {
        // The list is hidden before sharing, so it is closed when the user returns.
        targetList.setVisibility(View.GONE);
        // Position is taken as the ordinal, so row 2 shares as ShareType.values()[2].
        share(ShareType.values()[position]);
    }

    // after the save button's rebound
    static void onVideoSaved() {
        // Only reached through onSaveClick's success path.
        ToastUtil.show(R.string.video_saved);
    }
}
