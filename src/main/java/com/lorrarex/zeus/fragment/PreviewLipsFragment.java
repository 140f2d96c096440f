/*
 * Sets up the preview from its arguments, then for each chosen lips video asks
 * FFmpegUtils.concatMedia to mix it with the recorded voice and plays the result once onConcatDone
 * hands back the path. The muted flag serves both the player's volume and the share chain, which
 * share starts through PreviewLipsFragment$7 after showing the end card. The uploading flag blocks
 * new shares; dismissLoading clears it when a chain step fails, and upload sets it again for the
 * upload. MediaAdapter marks the playing item in the actor strip, and mixedPath, set only after a
 * successful mix, is what save copies.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.BaseActivity;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.LipsVideoPojo;
import com.lorrarex.zeus.event.PercentEvent;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.utils.FFmpegUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ShareUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lips preview: plays the chosen lips video with the recorded voice (mixed by ffmpeg), the
 * other actors' videos to choose from, and the share: the video with the voice, the user's end
 * card when logged in, compressed, uploaded, its link sent to the platform and reported.
 */
public class PreviewLipsFragment extends Fragment implements FFmpegUtils.ConcatMediaCallback {
    long previewStartTime;
    /**
     * Guards share: true from the start of making the video until dismissLoading, and again while
     * upload runs.
     */
    boolean uploading;
    /**
     * Set by the end card's cancel; upload then skips adding the upload dialog but still uploads.
     */
    boolean shareCancelled;
    /**
     * Read by setVolume for the preview, and captured in share for the chain that makes the shared
     * video.
     */
    boolean muted;
    MediaAdapter mediaAdapter;
    int selectedItemId = -1;
    String lipsKey;
    /**
     * The item being played; PreviewLipsFragment$7 reads its file path when making the share
     * video.
     */
    LipsVideoPojo lipsItem;
    String mediaKey;
    Fragment uploadDialog;
    String shareUrl;
    String weiboShareUrl;
    /**
     * The words argument; upload passes it with a space appended to PreviewLipsFragment$19.
     */
    String shareTag;
    String audioPath;
    /**
     * Null until the first mix succeeds; save does nothing while it is null.
     */
    String mixedPath;
    /**
     * Null until onPlayerPrepared runs; setVolume skips the volume change until then.
     */
    MediaPlayer player;
    VideoView videoView;
    ListView targetList;
    HListView actorList;
    View endCardView;
    /**
     * The making and cancel views, made visible when a share starts.
     */
    View firstCaptureHiddenView;
    View secondCaptureHiddenView;
    ImageView avatarView;
    TextView nameText;
    TextView pinyinText;
    TextView actorText;

    /**
     * Packs the arguments under the keys onCreateView reads back; position must be a valid index
     * into videos, since onCreateView passes it to videos.get.
     */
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_lips, container, false);
        List<LipsVideoPojo> videos = (List<LipsVideoPojo>) getArguments().getSerializable("videos");
        audioPath = getArguments().getString("audio");
        shareTag = getArguments().getString("words");
        previewStartTime = System.currentTimeMillis();
        videoView = (VideoView) view.findViewById(R.id.video);
        videoView.setOnInfoListener(PreviewLipsFragment$$Lambda$1.lambdaFactory$());
        videoView.setOnCompletionListener(PreviewLipsFragment$$Lambda$2.lambdaFactory$());
        videoView.setOnErrorListener(PreviewLipsFragment$$Lambda$3.lambdaFactory$(this));
        videoView.setOnPreparedListener(PreviewLipsFragment$$Lambda$27.lambdaFactory$(this));
        endCardView = view.findViewById(R.id.end_card);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        nameText = (TextView) view.findViewById(R.id.name);
        pinyinText = (TextView) view.findViewById(R.id.pinyin);
        actorText = (TextView) view.findViewById(R.id.card_actor);
        firstCaptureHiddenView = view.findViewById(R.id.making);
        secondCaptureHiddenView = view.findViewById(R.id.cancel);
        click(view, R.id.back, PreviewLipsFragment$$Lambda$4.lambdaFactory$(this));
        click(view, R.id.video, PreviewLipsFragment$$Lambda$5.lambdaFactory$(this));
        click(view, R.id.replay, PreviewLipsFragment$$Lambda$6.lambdaFactory$(this));
        click(view, R.id.mute, PreviewLipsFragment$$Lambda$9.lambdaFactory$(this));
        click(view, R.id.save, PreviewLipsFragment$$Lambda$10.lambdaFactory$(this));
        click(view, R.id.more, PreviewLipsFragment$$Lambda$11.lambdaFactory$(this));
        click(view, R.id.cancel, PreviewLipsFragment$$Lambda$12.lambdaFactory$(this));
        click(view, R.id.top_bar, PreviewLipsFragment$$Lambda$13.lambdaFactory$());
        click(view, R.id.title, PreviewLipsFragment$$Lambda$14.lambdaFactory$());
        click(view, R.id.end_card, PreviewLipsFragment$$Lambda$15.lambdaFactory$());
        click(view, R.id.avatar, PreviewLipsFragment$$Lambda$16.lambdaFactory$());
        click(view, R.id.name, PreviewLipsFragment$$Lambda$17.lambdaFactory$());
        click(view, R.id.pinyin, PreviewLipsFragment$$Lambda$18.lambdaFactory$());
        click(view, R.id.card_actor, PreviewLipsFragment$$Lambda$19.lambdaFactory$());
        click(view, R.id.making, PreviewLipsFragment$$Lambda$20.lambdaFactory$());
        click(view, R.id.controls, PreviewLipsFragment$$Lambda$21.lambdaFactory$());
        click(view, R.id.actors_label, PreviewLipsFragment$$Lambda$22.lambdaFactory$());
        click(view, R.id.share_label, PreviewLipsFragment$$Lambda$23.lambdaFactory$());
        mediaAdapter = new MediaAdapter(videos);
        actorList = (HListView) view.findViewById(R.id.actor_list);
        actorList.setAdapter(mediaAdapter);
        actorList.setOnItemClickListener(PreviewLipsFragment$$Lambda$7.lambdaFactory$(this));
        String[] targets = getResources().getStringArray(R.array.share_targets);
        HListView platformList = (HListView) view.findViewById(R.id.platform_list);
        // The row shows only the first five targets, one per share callback picked by position in
        // onPlatformClick; if the array held fewer, Arrays.copyOf would pad it with nulls.
        platformList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, Arrays.copyOf(targets, 5)));
        platformList.setOnItemClickListener(PreviewLipsFragment$$Lambda$8.lambdaFactory$(this));
        targetList = (ListView) view.findViewById(R.id.target_list);
        // The full list; shareTarget uses its positions as ShareType ordinals, so the array's
        // order must follow ShareType's.
        targetList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, targets));
        targetList.setOnItemClickListener(PreviewLipsFragment$$Lambda$24.lambdaFactory$(this));
        ((BaseActivity) getActivity()).setOnBackPressedListener(new PreviewLipsFragment$1(this));
        videoView.post(PreviewLipsFragment$$Lambda$25.lambdaFactory$(this, videos.get(getArguments().getInt("position"))));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.post(PreviewLipsFragment$$Lambda$32.lambdaFactory$(this));
    }

    // back on the screen, e.g. from the platform's app, the video plays on
    void resumeVideo() {
        videoView.start();
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setOnBackPressedListener(null);
        videoView.stopPlayback();
        super.onDestroyView();
    }

    /**
     * findViewById returns null for an id missing from view, so every id passed here must be in
     * the layout.
     */
    private static void click(View view, int id, View.OnClickListener listener) {
        view.findViewById(id).setOnClickListener(listener);
    }

    // plays the item: its video with the voice, once mixed
    static void playItem(PreviewLipsFragment fragment, LipsVideoPojo item) {
        fragment.lipsItem = item;
        // select redraws the strip so that only this item is activated.
        fragment.mediaAdapter.select(item);
        fragment.actorList.post(PreviewLipsFragment$$Lambda$31.lambdaFactory$(fragment));
        // The fragment itself is the callback: onConcatDone or onConcatError answers the mix.
        FFmpegUtils.concatMedia(item.getFilePath(), fragment.audioPath, fragment);
    }

    // the strip scrolls to the chosen actor
    void scrollToItem() {
        // getChildAt counts the strip's current children, so this assumes they start at the list's
        // first item.
        View item = actorList.getChildAt(mediaAdapter.videos.indexOf(lipsItem));
        ((HorizontalScrollView) actorList.getParent()).smoothScrollTo(item.getLeft(), 0);
    }

    @Override
    public void onConcatDone(String path) {
        // The mix can finish after the fragment has left its activity; the result is then dropped
        // and mixedPath keeps its old value.
        if (getActivity() != null) {
            mixedPath = path;
            videoView.setVideoPath(path);
            videoView.post(PreviewLipsFragment$$Lambda$28.lambdaFactory$(this));
        }
    }

    @Override
    public void onConcatError(Throwable throwable) {
        // mixedPath keeps the last good mix, so save would copy the previous video.
        ToastUtil.show(R.string.lips_play_failed);
    }

    // starts the video once it is set
    void startVideo() {
        videoView.start();
    }

    // no info event is handled here
    static boolean onPlayerInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    // at its end the video goes back to its start, ready to replay
    static void onPlayerCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }

    static boolean onPlayerError(PreviewLipsFragment fragment, MediaPlayer mediaPlayer, int what, int extra) {
        // Returning true tells VideoView the error is handled, so it shows no dialog of its own
        // and the toast is the only notice.
        ToastUtil.show(R.string.lips_play_failed);
        return true;
    }

    // the prepared player, kept for the mute
    static void onPlayerPrepared(PreviewLipsFragment fragment, MediaPlayer mediaPlayer) {
        fragment.player = mediaPlayer;
        fragment.setVolume();
    }

    void setVolume() {
        if (player != null) {
            // Both channel scalars go from 0 to 1: 0 silences left and right, 1 restores full
            // level.
            player.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        }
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

    // replay
    void onReplayClick(View view) {
        videoView.seekTo(0);
        videoView.start();
    }

    // mute: the preview's sound, and the shared video's, off or on again
    void onMuteClick(View view) {
        muted = !muted;
        // The activated state gives the button its muted look; setVolume applies the change at
        // once if a player is ready.
        view.setActivated(muted);
        setVolume();
    }

    // save: a copy of the playing video in the gallery
    void onSaveClick(View view) {
        if (mixedPath != null) {
            // The copy runs on ThreadPool, and PreviewLipsFragment$20 reports the result on the
            // main thread.
            ThreadPool.execute(new PreviewLipsFragment$20(mixedPath));
        }
    }

    // more: shows or hides the list of every platform
    void onMoreClick(View view) {
        // isShown also needs every parent visible, so while a parent is hidden this call makes the
        // list visible.
        targetList.setVisibility(targetList.isShown() ? View.GONE : View.VISIBLE);
    }

    // cancel on the end card: the video is made and uploaded, but not shared
    void onCancelClick(View view) {
        // Only the upload dialog is skipped; the flag is reset when the next share starts.
        shareCancelled = true;
        endCardView.setVisibility(View.GONE);
    }

    // taps on the views below only spring them back
    static void onTopBarClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$34.lambdaFactory$());
    }

    static void onTitleClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$35.lambdaFactory$());
    }

    static void onEndCardClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$36.lambdaFactory$());
    }

    static void onAvatarClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$37.lambdaFactory$());
    }

    static void onNameClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$38.lambdaFactory$());
    }

    static void onPinyinClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$39.lambdaFactory$());
    }

    static void onCardActorClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$40.lambdaFactory$());
    }

    static void onMakingClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$41.lambdaFactory$());
    }

    static void onControlsClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$42.lambdaFactory$());
    }

    static void onActorsLabelClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$43.lambdaFactory$());
    }

    static void onShareLabelClick(View view) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$44.lambdaFactory$());
    }

    // nothing follows those views' rebound
    static void afterRebound() {
    }

    // another actor's video
    void onActorClick(it.sephiroth.android.library.widget.AdapterView adapterView, View view, int position, long id) {
        // Starts a new mix for the tapped item; until it finishes, the previous video keeps
        // playing.
        playItem(this, mediaAdapter.getItem(position));
    }

    // a tap on an actor's cover is a tap on its item
    static void onCoverClick(LipsVideoPojo item, int position, View view) {
        // The cover's parent is the item view and its parent the strip, so item_actor must keep
        // the image as a direct child; the click then reaches the strip's item click listener.
        View itemView = (View) view.getParent();
        ((it.sephiroth.android.library.widget.AdapterView) itemView.getParent()).performItemClick(itemView, position, item.getId());
    }

    // a platform of the row: shared after its rebound
    static void onPlatformClick(PreviewLipsFragment fragment, it.sephiroth.android.library.widget.AdapterView adapterView, View view, int position, long id) {
        // position picks one of five share callbacks in row order; the row's five items, cut in
        // onCreateView, keep position in range.
        ReboundAnimUtils.play(view, new ReboundAnimUtils.Callback[]{PreviewLipsFragment$$Lambda$45.lambdaFactory$(fragment),
                PreviewLipsFragment$$Lambda$46.lambdaFactory$(fragment), PreviewLipsFragment$$Lambda$47.lambdaFactory$(fragment),
                PreviewLipsFragment$$Lambda$48.lambdaFactory$(fragment), PreviewLipsFragment$$Lambda$49.lambdaFactory$(fragment)}[position]);
    }

    /**
     * Each of these five fixes one ShareType for share.
     */
    void shareToWechat() {
        share(ShareType.WECHAT);
    }

    void shareToMoments() {
        share(ShareType.MOMENTS);
    }

    void shareToQq() {
        share(ShareType.QQ);
    }

    void shareToQzone() {
        share(ShareType.QZONE);
    }

    void shareToWeibo() {
        share(ShareType.WEIBO);
    }

    // a platform in the list of every platform, shared after its rebound
    static void onTargetClick(PreviewLipsFragment fragment, AdapterView adapterView, View view, int position, long id) {
        ReboundAnimUtils.play(view, PreviewLipsFragment$$Lambda$33.lambdaFactory$(fragment, adapterView, position));
    }

    static void shareTarget(PreviewLipsFragment fragment, AdapterView adapterView, int position) {
        // The full list closes before the share starts.
        adapterView.setVisibility(View.GONE);
        // values()[position] maps the list row to a type by ordinal; a row past ShareType's count
        // would throw ArrayIndexOutOfBoundsException here.
        fragment.share(ShareType.values()[position]);
    }

    /**
     * Shows the end card with its making texts, then makes the video to share.
     */
    void share(ShareType type) {
        // While a share is being made or uploaded, repeat taps do nothing.
        if (!uploading) {
            uploading = true;
            // A new share starts uncancelled, whatever the last one chose.
            shareCancelled = false;
            // The preview pauses, and nothing in share starts it again.
            videoView.pause();
            firstCaptureHiddenView.setVisibility(View.VISIBLE);
            secondCaptureHiddenView.setVisibility(View.VISIBLE);
            endCardView.setVisibility(View.VISIBLE);
            // muted is captured now, so a mute tap while the video is being made does not change
            // this share.
            new Handler().post(PreviewLipsFragment$$Lambda$26.lambdaFactory$(this, type, muted));
        }
    }

    void makeShareVideo(ShareType type, boolean muted) {
        // run is called directly, so the chain starts on the thread that ran the posted call
        // rather than on ThreadPool.
        new PreviewLipsFragment$7(this, muted, type).run();
    }

    void dismissLoading() {
        // The chain's failure handlers call this; hiding the end card and clearing uploading lets
        // a new share start.
        endCardView.setVisibility(View.GONE);
        uploading = false;
    }

    /**
     * Uploads the made video under the upload dialog (none once cancelled); PreviewLipsFragment$19
     * shares its link.
     */
    void upload(String path, ShareType type) {
        // Once the fragment is detached from its activity, nothing happens.
        if (getActivity() != null) {
            dismissLoading();
            // dismissLoading cleared uploading, and it is set again at once so shares stay blocked
            // during the upload.
            uploading = true;
            uploadDialog = new UploadFragment();
            if (!shareCancelled) {
                getFragmentManager().beginTransaction().add(R.id.container, uploadDialog).commitAllowingStateLoss();
            }
            // PreviewLipsFragment$19 gets the type and the tag text with a trailing space.
            DataClient.fetchData(path, new PreviewLipsFragment$19(this, type, shareTag + " "), PreviewLipsFragment$$Lambda$29.lambdaFactory$(this));
        }
    }

    static void postPercent(PreviewLipsFragment fragment, double percent) {
        // Progress goes to any subscriber of PercentEvent on the default EventBus.
        EventBus.getDefault().post(new PercentEvent(percent));
    }

    // sends the text with the uploaded video's link to the platform
    static void sendToPlatform(PreviewLipsFragment fragment, ShareType type, String text) {
        // Weibo gets weiboShareUrl and every other type gets shareUrl, appended directly after
        // text.
        ShareUtils.send(fragment.getActivity(), type, text + (type == ShareType.WEIBO ? fragment.weiboShareUrl : fragment.shareUrl));
    }

    /**
     * The lips videos, the playing one marked.
     */
    static class MediaAdapter extends BaseAdapter {
        /**
         * The list from the arguments; scrollToItem finds the playing item's index in it with
         * indexOf.
         */
        private final List<LipsVideoPojo> videos;
        /**
         * getView compares it by identity, so it must be an element of videos to show as
         * activated.
         */
        private LipsVideoPojo selectedItem;

        MediaAdapter(List<LipsVideoPojo> videos) {
            this.videos = videos;
        }

        LipsVideoPojo getSelectedItem() {
            return selectedItem;
        }

        void select(LipsVideoPojo item) {
            selectedItem = item;
            // The redraw takes the activated look from the old item and gives it to the new one.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public LipsVideoPojo getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from the items, so onCoverClick's performItemClick passes the same id the
            // strip reports.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_actor, parent, false);
                // The background is set only when a view is inflated; reused views keep it.
                view.setBackgroundResource(R.drawable.lips_toggle);
            }
            LipsVideoPojo video = getItem(position);
            SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.image);
            image.setImageURI(Uri.parse(video.getImage()));
            // The listener is set on every bind because a reused view may now show another
            // position.
            image.setOnClickListener(PreviewLipsFragment$$Lambda$30.lambdaFactory$(video, position));
            ((TextView) view.findViewById(R.id.actor)).setText(video.getActor());
            // Identity, not equals: only the exact selected instance is activated.
            view.setActivated(video == selectedItem);
            return view;
        }
    }
}
