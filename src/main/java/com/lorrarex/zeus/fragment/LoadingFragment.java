/*
 * Builds a video from downloaded clips while the screen shows staged progress: each stage label
 * flies into a scrolling list and a percentage climbs. dispatchState advances a LoadState machine
 * one step at a time, and each step calls it again when its animation or network work ends. The
 * steps are: fetch the clip data, download the clips, animate one actor line per clip, render
 * subtitle images, trim repeated clips, build an ending clip, concatenate everything with FFmpeg
 * and overlay the subtitles. Fields such as videoPojos, videoGroups, sentenceIndex, clipIndex and
 * extraDuration carry results from one step to the next, so the steps must run in that order. A
 * failure shows one reusable dialog and stops the progress timer; success stores a database record
 * and opens the preview screen unless the user cancelled.
 */
package com.lorrarex.zeus.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.activity.BaseActivity;
import com.lorrarex.zeus.activity.PreviewActivity;
import com.lorrarex.zeus.adapter.ProgressAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.VideoContent;
import com.lorrarex.zeus.api.model.VideoPojo;
import com.lorrarex.zeus.db.DownloadedVideo;
import com.lorrarex.zeus.event.CancelLoadingEvent;
import com.lorrarex.zeus.event.ExitLoadingEvent;
import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;
import com.lorrarex.zeus.manager.ActorActionManager;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.manager.DownloadManager;
import com.lorrarex.zeus.manager.SharedPreferencesHelper;
import com.lorrarex.zeus.model.SubtitleMessage;
import com.lorrarex.zeus.model.VideoMetaData;
import com.lorrarex.zeus.utils.ByteEncrypt;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.FFmpegUtils;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.FontsUtils;
import com.lorrarex.zeus.utils.NetworkUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.SystemUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.VideoUtils;
import com.lorrarex.zeus.utils.ZeusAssetsManager;
import com.lorrarex.zeus.widget.NewYearView;
import com.lorrarex.zeus.widget.PercentRelativeLayout;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.promeg.pinyinhelper.Pinyin;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.lidroid.xutils.DbHelper;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment needs the bundle that newInstance builds, because initData reads all five arguments
 * from it and splits the sentence right away.
 */
public class LoadingFragment extends Fragment {
    @Bind(R.id.logo_image)
    ImageView logoImage;
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.label_text)
    TextView labelText;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    @Bind(R.id.percent_text)
    TextView percentText;
    @Bind(R.id.stage_layout)
    PercentRelativeLayout stageLayout;
    @Bind(R.id.subtitle_text)
    TextView subtitleText;
    @Bind(R.id.cover_image)
    ImageView coverImage;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.actor_text)
    TextView actorText;
    @Bind(R.id.actor_text_second)
    TextView actorTextSecond;
    @Bind(R.id.pinyin_text)
    TextView pinyinText;
    @Bind(R.id.name_label)
    TextView nameLabel;
    @Bind(R.id.word_label)
    TextView wordLabel;
    @Bind(R.id.capture_layout)
    RelativeLayout captureLayout;
    @Bind(R.id.start_button)
    ImageView startButton;
    @Bind(R.id.adBanner)
    InMobiBanner adBanner;
    @Bind(R.id.new_year_view)
    NewYearView newYearView;
    /**
     * Kept across view re-creation so the inflated views, the progress list and the stage labels
     * survive; onCreateView detaches it from its old parent before returning it again.
     */
    private View rootView;
    private ProgressAdapter progressAdapter;
    /**
     * Goes into the output file name in generateSubtitles, next to the current time.
     */
    private int subtitleIndex = 0;
    /**
     * Index into sentenceParts of the next part that captureSubtitle renders; it advances once per
     * saved image and is not reset.
     */
    private int sentenceIndex = 0;
    /**
     * Vertical distance from a new stage label to the top of the progress list, used by
     * animateTextView to compute how far a label travels.
     */
    private int marginTop;
    /**
     * Height of one progress row, read from application resources at construction so it is known
     * before any view exists; the list is sized to seven rows of it.
     */
    private final int columnHeight = ZeusApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.progress_column_height);
    /**
     * Labels shown in the progress list. After initData it ends with an empty entry, and
     * addProgressItem always inserts before that entry, so the empty row stays last.
     */
    private final List<String> progressItems = new ArrayList<>();
    /**
     * Clips flattened in word-group order; entry i matches actorNames entry i and download URL i.
     */
    final List<VideoPojo> videoPojos = new ArrayList<>();
    final List<String> actorNames = new ArrayList<>();
    private final List<SubtitleMessage> subtitleMessages = new ArrayList<>();
    /**
     * Clips keyed by word in arrival order; generateSubtitles derives one subtitle length per
     * group, so the group count decides how many subtitles are drawn.
     */
    Map<String, List<VideoPojo>> videoGroups;
    /**
     * Runs on a daemon thread. It is cancelled on failure, on success and in onDestroyView, and a
     * cancelled Timer accepts no new tasks.
     */
    final Timer timer = new Timer(true);
    /**
     * Ticks of the progress timer; updatePercent receives stepCount / 10, so ten ticks add one
     * percent.
     */
    int stepCount = 0;
    float fraction = 0;
    LoadState loadState = LoadState.IDLE;
    DialogFragment exitDialog;
    private DialogFragment failDialog;
    int mode = 0;
    private int fileIndex = 0;
    /**
     * Set from CancelLoadingEvent; when true, showResult skips opening the preview.
     */
    boolean cancelled = false;
    /**
     * Set once the subtitled video exists; CancelLoadingEvent then opens the preview if the user
     * declines to cancel.
     */
    boolean finished = false;
    private int blessType;
    private String wordText;
    private String sentence;
    private String originalText;
    String[] sentenceParts;
    /**
     * Seconds added to the last subtitle when the last clip is played three times; it stays 0
     * otherwise.
     */
    double extraDuration = 0;
    /**
     * Actor labels already on the stage but not yet animated; filled on download success and
     * drained one at a time by animateNextView.
     */
    private final List<TextView> pendingViews = new ArrayList<>();
    /**
     * True while one actor label animates, so the wait thread's repeated posts cannot start
     * overlapping animations.
     */
    private boolean animating = false;
    /**
     * Lets only the first onStart start the state machine; later starts, such as a return from the
     * background, do not restart it.
     */
    private boolean started = false;
    private DownloadManager downloadManager;
    long startTime = 0;
    int delayCount = 0;
    /**
     * Count of labels animated so far; animateTextView turns it into the target row and then
     * increments it.
     */
    private int columnIndex = 0;
    /**
     * Highest percent shown so far; updatePercent updates the text only when a new value exceeds
     * it, so the display never goes down.
     */
    private int maxPercent = 0;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; background callbacks use it to return there.
     */
    final Handler uiHandler = new Handler();
    VideoContent videoContent;
    private DbUtils dbUtils;
    private boolean skipPreview = false;
    String videoPath;
    String thumbnailPath;
    int pendingClipCount = 0;
    /**
     * Index of the next clip that processNextClip examines.
     */
    int clipIndex = 0;
    static final String[] passerStrings;


    static {
        // Runs when the class initializes, so the application instance must already be available
        // through getInstance at that point.
        final Context context = ZeusApplication.getInstance();
        passerStrings = new String[]{context.getString(R.string.passer_1),
                context.getString(R.string.passer_2),
                context.getString(R.string.passer_3),
                context.getString(R.string.passer_4),
                context.getString(R.string.passer_5),
                context.getString(R.string.passer_6),
                context.getString(R.string.passer_7),
                context.getString(R.string.passer_8),
                context.getString(R.string.passer_9)
        };
    }


    /**
     * Shows the exit confirmation instead of leaving at once. The dialog is created once and added
     * only when not already added, so repeated presses do not stack copies;
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state.
     */
    private final OnBackPressedListener backPressedListener = new OnBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            if (exitDialog == null) {
                exitDialog = DialogFragment.newInstance(R.drawable.popup_logo, R.string.quit_generation, R.string.sure);
            }
            if (!exitDialog.isAdded()) {
                getFragmentManager().beginTransaction().add(R.id.container, exitDialog).commitAllowingStateLoss();
            }
            // Set on every press, because the same dialog layout is reused with the cancel choice
            // shown.
            exitDialog.setShowCancel(true);
            return false;
        }
    };


    /**
     * The sentence holds its parts joined by "_", one subtitle per part; a mode of 1 selects a
     * separate set of analytics events throughout the class.
     */
    public static LoadingFragment newInstance(String words, String sentence, String original, int mode, int
            blessType) {
        LoadingFragment loadingFragment = new LoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("words", words);
        bundle.putString("sentence", sentence);
        bundle.putString("original", original);
        bundle.putInt("mode", mode);
        bundle.putInt("blessType", blessType);
        loadingFragment.setArguments(bundle);
        return loadingFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates, opens the database helper and binds the views; later calls
        // reuse rootView after removing it from its previous parent, because a view can have only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_loading, container, false);
            dbUtils = DbHelper.getInstance().getDbUtils();
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        // Start of the timing that showResult and CancelLoadingEvent report as loading time.
        startTime = System.currentTimeMillis();
        ((BaseActivity) getActivity()).setOnBackPressedListener(backPressedListener);
        setupRecycler();
        initData();
        // Registers the onEventMainThread handlers; onDestroyView unregisters them.
        EventBus.getDefault().register(this);
        ZeusAssetsManager.init();
        loadAd();
        bindClicks();
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!started) {
            // Waits one second before the first stage starts, so the screen is visible first.
            new Handler().postDelayed(this::dispatchState, 1000);
            started = true;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Keeps the stored history bounded on every stop, even while loading continues.
        trimVideoHistory();
    }


    private void loadAd() {
        // The banner loads only when the stored flag equals 1; with any other value nothing is
        // requested.
        if (SharedPreferencesHelper.getInt(SharedPreferencesHelper.Field.DOMOB_OPEN, 0) == 1) {
            adBanner.setListener(new InMobiBanner.BannerAdListener() {
                @Override
                public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                    // The banner becomes visible only after a successful load; every other
                    // listener event is ignored.
                    adBanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus adRequestStatus) {
                }

                @Override
                public void onAdDisplayed(InMobiBanner inMobiBanner) {
                }

                @Override
                public void onAdDismissed(InMobiBanner inMobiBanner) {
                }

                @Override
                public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> params) {
                }

                @Override
                public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                }

                @Override
                public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> rewards) {
                }
            });
            adBanner.load();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A hardware layer speeds up the label animations while resumed; onPause removes it and
        // stops the decoration view.
        stageLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        newYearView.start();
    }


    @Override
    public void onPause() {
        super.onPause();
        stageLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        newYearView.stop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running download and the progress timer before the views are unbound.
        if (downloadManager != null) {
            downloadManager.cancel();
        }
        timer.cancel();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    private void bindClicks() {
        startButton.setOnClickListener(this::onStartClick);
    }


    private void onStartClick(View v) {
        // The button bounces first, then shows the same exit dialog as the back key.
        ReboundAnimUtils.bounce(startButton, this::onReboundDone);
    }


    void onReboundDone() {
        backPressedListener.onBackPressed();
    }


    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        // Seven rows tall; animateTextView caps each label's target at the sixth row once the list
        // is full.
        params.height = columnHeight * 7;
    }


    private void initData() {
        ActorActionManager.getInstance().reset();
        // Adds the empty placeholder row only once, so a re-created view keeps the rows it already
        // had.
        if (progressItems.isEmpty()) progressItems.add("");
        progressAdapter = new ProgressAdapter(getActivity(), progressItems);
        recyclerView.setAdapter(progressAdapter);
        wordText = getArguments().getString("words");
        sentence = getArguments().getString("sentence");
        originalText = getArguments().getString("original");
        mode = getArguments().getInt("mode");
        blessType = getArguments().getInt("blessType");
        // Each "_"-separated part becomes one subtitle image in captureSubtitle.
        sentenceParts = sentence.split("_");
        marginTop = getResources().getDimensionPixelSize(R.dimen.fly_view_margin_top);
        percentText.setTypeface(FontsUtils.getNumberTypeface());
    }


    private void showDirectorReady() {
        // The label fades in and flies into the list; when it lands it is added as a row, the
        // percent reaches 5 and the next state starts.
        final TextView labelView = createTextView(getString(R.string.director_ready));
        stageLayout.addView(labelView);
        animateTextView(labelView, () -> {
                    if (getActivity() != null) {
                        stageLayout.removeView(labelView);
                        loadState = LoadState.DIRECTOR_READY;
                        addProgressItem(labelView.getText().toString());
                        updatePercent(0);
                        dispatchState();
                    }
                }
        );
    }


    private void showActorReady() {
        final TextView labelView = createTextView(getString(R.string.actor_ready));
        stageLayout.addView(labelView);
        // Moves the bar to 70 before the request, so it shows activity while the clip data loads.
        progressBar.setProgress(70);
        // On success the clips are grouped by word, flattened back into videoPojos and paired with
        // one actor name each; a failure shows the data-fetch error.
        DataClient.fetchVideoContent(wordText, originalText, mode, blessType, new Callback<VideoContent>() {
            @Override
            public void onSuccess(VideoContent content) {
                if (getActivity() == null) {
                    return;
                }
                videoContent = content;
                // Clips grouped by word, keeping the order in which they arrive
                videoGroups = new LinkedHashMap<>();
                for (VideoPojo videoPojo : content.getList()) {
                    List<VideoPojo> group = videoGroups.get(videoPojo.getWord());
                    if (group == null) {
                        group = new ArrayList<>();
                        videoGroups.put(videoPojo.getWord(), group);
                    }
                    group.add(videoPojo);
                }
                videoPojos.clear();
                actorNames.clear();
                // Rebuilding from the groups puts clips of the same word next to each other, in
                // the order each word first appeared.
                Stream.of(videoGroups).map(Map.Entry::getValue).forEach(videoPojos::addAll);
                // One name per clip, duplicates kept, so actorNames.size() equals
                // videoPojos.size().
                Stream.of(videoPojos).forEach(videoPojo -> actorNames.add(videoPojo.getActor()));
                animateTextView(labelView, () -> {
                    if (getActivity() != null) {
                        stageLayout.removeView(labelView);
                        loadState = LoadState.ACTOR_READY;
                        addProgressItem(labelView.getText().toString());
                        updatePercent(0);
                        dispatchState();
                    }
                });
            }


            @Override
            public void onFailure(VideoContent content) {
                if (getActivity() != null) {
                    showFailure(FailedType.GET_VIDEO_DATA);
                }
            }
        });
    }


    private void addActorView(int index) {
        // The label is the actor's name plus the next action phrase; the action sequence was reset
        // in initData.
        TextView activeTextView = createTextView(actorNames.get(index) + ActorActionManager.getInstance().nextAction());
        stageLayout.addView(activeTextView);
        pendingViews.add(activeTextView);
    }


    /**
     * Starts the slow percent climb and shows the label text, then renders every sentence part to
     * an image before the clip work begins; a capture failure stops the chain.
     */
    private void finishActorPhase() {
        if (getActivity() != null) {
            startProgressTimer();
            fadeInLabel();
            captureSubtitle(new Callback<String>() {
                @Override
                public void onSuccess(String content) {
                    processNextClip();
                }


                @Override
                public void onFailure(String content) {
                }
            });
        }
    }


    /**
     * Walks the clips one at a time through uiHandler posts, so each step returns to the looper
     * before the next and the recursion never deepens. A repeat clip is replaced by its first
     * half; when every clip is handled, concatVideos runs.
     */
    void processNextClip() {
        if (clipIndex < videoPojos.size()) {
            VideoPojo pojo = videoPojos.get(clipIndex);
            if (pojo.isRepeat() && !TextUtils.isEmpty(pojo.getRepeatPath())) {
                if (new File(pojo.getRepeatPath()).exists()) {
                    pojo.setFilePath(pojo.getRepeatPath());
                    // Half the duration, truncated to whole milliseconds: 3.4567 s gives 1728.35,
                    // then 1728, then 1.728 s.
                    final double duration = ((int) (pojo.getDuration() * 1000 * 0.5)) / 1000.0;
                    pojo.setDuration(duration);
                    clipIndex++;
                    uiHandler.post(() -> processNextClip());
                } else {
                    // Cut the first half of the clip into the repeat path, then handle this clip again
                    FFmpegUtils.cutVideo(pojo.getFilePath(), pojo.getRepeatPath(), 0, (int) (pojo.getDuration() * 1000 * 0.5), new Callback<String>() {
                        @Override
                        public void onSuccess(String content) {
                            uiHandler.post(() -> processNextClip());
                        }


                        @Override
                        public void onFailure(String content) {
                            // On a cut failure the clip is skipped and keeps its full file and
                            // duration.
                            clipIndex++;
                            uiHandler.post(() -> processNextClip());
                        }
                    });
                }
            } else {
                // Clips that are not repeats, or have no repeat path, are used as they are.
                clipIndex++;
                uiHandler.post(() -> processNextClip());
            }
        } else {
            concatVideos();
        }
    }


    private void concatVideos() {
        // The last clip is the source for the ending, whether a generated ending or the cover
        // frame.
        VideoPojo videoPojo = videoPojos.get(videoPojos.size() - 1);
        // With no custom ending an ending clip is made from the last clip; otherwise a cover card
        // is rendered from a frame and turned into a clip.
        if (TextUtils.isEmpty(Config.getCustomEnding())) {
            FFmpegUtils.makeEnding(getActivity(), videoPojo.getFilePath(), videoPojo.getDuration(), new Callback<String>() {
                @Override
                public void onSuccess(String content) {
                    // Posted so the path list is built on this looper instead of inside the FFmpeg
                    // callback.
                    new Handler().post(() -> concatClips(content));
                }


                // The path list follows clip order; the ending is appended later in concatFiles.
                void concatClips(String content) {
                    if (getActivity() != null && videoPojos != null && !videoPojos.isEmpty()) {
                        List<String> videoPaths = Stream.of(videoPojos).map(VideoPojo::getFilePath).collect(Collectors
                                .toList());
                        String word = videoPojos.get(videoPojos.size() - 1).getWord();
                        // Words of this kind have their last clip played three times
                        if (HomeFragment.repeatWords.contains(word)) {
                            String path = videoPaths.get(videoPaths.size() - 1);
                            videoPaths.add(path);
                            videoPaths.add(path);
                            extraDuration = videoPojos.get(videoPojos.size() - 1).getDuration() * 2;
                        }
                        new Handler(Looper.getMainLooper()).post(() -> concatFiles(videoPaths, content));
                    } else if (getActivity() != null) {
                        showFailure(FailedType.CONCATVIDEO);
                    }
                }


                // The ending goes last so it plays after every clip; the joined file then goes on
                // to subtitling.
                void concatFiles(List<String> videos, String content) {
                    videos.add(content);
                    FFmpegUtils.concat(videos, DirManager.getVideoDir(), new Callback<String>() {
                        @Override
                        public void onSuccess(String content) {
                            new Handler(Looper.getMainLooper()).post(() -> generateSubtitles(content));
                        }


                        @Override
                        public void onFailure(String content) {
                            if (getActivity() != null) {
                                showFailure(FailedType.CONCATVIDEO);
                            }
                        }
                    });
                }


                @Override
                public void onFailure(String content) {
                    if (getActivity() != null) {
                        showFailure(FailedType.CONCATVIDEO);
                    }
                }
            });
        } else {
            // Grabs a frame 0.1 s before the end of the last clip as the cover background.
            FFmpegUtils.captureFrame(videoPojo.getFilePath(), videoPojo.getDuration() - 0.1, new Callback<String>() {
                @Override
                public void onSuccess(String content) {
                    if (getActivity() != null) {
                        coverImage.setImageURI(Uri.parse(content));
                        wordLabel.setText(Config.getTitle());
                        // A blank title leaves the pinyin text untouched; otherwise the pinyin of
                        // every character is joined with no separator.
                        if (!TextUtils.isEmpty(Config.getTitle().trim())) {
                            String pinyin = "";
                            char[] words = Config.getTitle().toCharArray();
                            for (char word : words) {
                                pinyin += Pinyin.toPinyin(word);
                            }
                            pinyinText.setText(pinyin);
                        }
                        String passerString = getString(R.string.passer);
                        List<String> actors = new ArrayList<>();
                        Stream.of(videoPojos).forEach(videoPojo -> {
                            Log.v("LoadingFragment", "actor " + videoPojo.getActor());
                            final String actor = videoPojo.getActor();
                            // Keeps each actor once, in order of first appearance, and leaves out
                            // entries equal to the passer string.
                            if (!actor.equals(passerString) && !actors.contains(actor)) {
                                actors.add(actor);
                            }
                        });
                        final String actors1Text;
                        final String actors2Text;
                        // Zero to two names fit on one line and hide the second line and its
                        // label; three give one name on the first line and two on the second; four
                        // give two and two.
                        switch (actors.size()) {
                            case 0:
                                actors1Text = getString(R.string.masses_actor);
                                actors2Text = "";
                                actorTextSecond.setVisibility(View.GONE);
                                nameLabel.setVisibility(View.GONE);
                                break;
                            case 1:
                                actors1Text = "" + actors.get(0);
                                actors2Text = "";
                                actorTextSecond.setVisibility(View.GONE);
                                nameLabel.setVisibility(View.GONE);
                                break;
                            case 2:
                                actors1Text = "" + actors.get(0) + " " + actors.get(1);
                                actors2Text = "";
                                actorTextSecond.setVisibility(View.GONE);
                                nameLabel.setVisibility(View.GONE);
                                break;
                            case 3:
                                actors1Text = "" + actors.get(0);
                                actors2Text = "" + actors.get(1) + " " + actors.get(2);
                                break;
                            case 4:
                                actors1Text = "" + actors.get(0) + " " + actors.get(1);
                                actors2Text = "" + actors.get(2) + " " + actors.get(3);
                                break;
                            // Five or more give two names and three names; the sixth name onward
                            // is not shown.
                            default:
                                actors1Text = "" + actors.get(0) + " " + actors.get(1);
                                actors2Text = "" + actors.get(2) + " " + actors.get(3) + " " + actors.get(4);
                        }
                        actorText.setText(actors1Text);
                        actorTextSecond.setText(actors2Text);
                        // Posted so the new texts and image are laid out before the layout is
                        // captured.
                        new Handler().post(this::saveCapture);
                    }
                }


                void saveCapture() {
                    captureLayout.setDrawingCacheEnabled(true);
                    // The card is scaled to 640 x 360 and saved at quality 50 before FFmpeg turns
                    // it into a clip.
                    Bitmap bitmap = Bitmap.createScaledBitmap(captureLayout.getDrawingCache(), 640, 360,
                            true);
                    String path = DirManager.getCoverDir();
                    String fileName = System.currentTimeMillis() + ".png";
                    final String imagePath = FileUtils.saveBitmap(bitmap, path, fileName, 50);
                    captureLayout.setDrawingCacheEnabled(false);
                    FFmpegUtils.imageToVideo(getActivity(), imagePath, new Callback<String>() {
                        @Override
                        public void onSuccess(String content) {
                            new Handler().post(() -> concatClips(content));
                        }


                        // Same path building and triple-play rule as the generated-ending branch,
                        // with the card clip as the ending.
                        void concatClips(String content) {
                            if (getActivity() != null && videoPojos != null && !videoPojos.isEmpty()) {
                                List<String> videoPaths = Stream.of(videoPojos).map(VideoPojo::getFilePath).collect(Collectors
                                        .toList());
                                String word = videoPojos.get(videoPojos.size() - 1).getWord();
                                // Words of this kind have their last clip played three times
                                if (HomeFragment.repeatWords.contains(word)) {
                                    String videoPath = videoPaths.get(videoPaths.size() - 1);
                                    videoPaths.add(videoPath);
                                    videoPaths.add(videoPath);
                                    extraDuration = videoPojos.get(videoPojos.size() - 1).getDuration() * 2;
                                }
                                new Handler(Looper.getMainLooper()).post(() -> concatFiles(videoPaths, content));
                            } else if (getActivity() != null) {
                                showFailure(FailedType.CONCATVIDEO);
                            }
                        }


                        void concatFiles(List<String> videos, String content) {
                            videos.add(content);
                            FFmpegUtils.concat(videos, DirManager.getVideoDir(), new Callback<String>() {
                                @Override
                                public void onSuccess(String content) {
                                    new Handler(Looper.getMainLooper()).post(() -> generateSubtitles(content));
                                }


                                @Override
                                public void onFailure(String content) {
                                    if (getActivity() != null) {
                                        showFailure(FailedType.CONCATVIDEO);
                                    }
                                }
                            });
                        }


                        @Override
                        public void onFailure(String content) {
                            if (getActivity() != null) {
                                showFailure(FailedType.CONCATVIDEO);
                            }
                        }
                    });
                }


                @Override
                public void onFailure(String content) {
                    if (getActivity() != null) {
                        showFailure(FailedType.CONCATVIDEO);
                    }
                }
            });
        }
    }


    /**
     * Derives one display length per word group from clip durations and fits the total inside the
     * joined video before drawing the subtitle images onto it.
     */
    private void generateSubtitles(String videoPath) {
        final String name = System.currentTimeMillis() + "subtitle" + subtitleIndex;
        final String targetPath = DirManager.getVideoDir() + name + ".mp4";
        List<Double> lengths = new ArrayList<>();
        Stream.of(videoGroups).map(Map.Entry::getValue).forEach(pojos -> {
            Double duration = Stream.of(pojos).map(VideoPojo::getDuration).reduce(0.0, (a, b) -> a + b);
            lengths.add(duration);
        });
        // The last group grows by extraDuration and then loses 0.1 s. Groups of 2.0, 3.0 and 1.5 s
        // with an extraDuration of 3.0 give 2.0, 3.0 and 4.4, totalling 9.4.
        lengths.add(lengths.remove(lengths.size() - 1) + extraDuration);
        lengths.add(lengths.remove(lengths.size() - 1) - 0.1);
        final double allDuration = Stream.of(lengths).reduce(0.0, (a, b) -> a + b);
        VideoMetaData metaData = VideoUtils.getMetaData(videoPath);
        double finalDuration;
        if (metaData != null && metaData.getDuration() > 0) {
            // Metadata is in milliseconds, and 1650 ms is held back before converting to seconds.
            // A 9000 ms video leaves 7.35 s; without metadata the value is 0 and no shrinking
            // happens.
            finalDuration = (metaData.getDuration() - 1650) / 1000.0;
        } else {
            finalDuration = 0;
        }
        // Shorten every subtitle evenly when they outlast the video
        if ((finalDuration > 0) && (allDuration > finalDuration)) {
            // The excess is split evenly: (9.4 - 7.35) / 3 = 0.6833, giving 1.3167, 2.3167 and
            // 3.7167, which add up to 7.35.
            final double averageSub = (allDuration - finalDuration) / lengths.size();
            List<Double> newLengths = new ArrayList<>();
            Stream.of(lengths).forEach(videoDuration -> {
                newLengths.add(videoDuration - averageSub);
            });
            lengths.clear();
            lengths.addAll(newLengths);
        }
        // One subtitle per length, so sentence parts beyond the group count are not drawn.
        final List<SubtitleMessage> subtitles = Stream.of(subtitleMessages).limit(lengths.size()).collect(Collectors.toList());
        new Handler(Looper.getMainLooper()).post(() -> FFmpegUtils.addSubtitles(videoPath, subtitles, targetPath, lengths, new
                FFmpegExecuteResponseHandler() {
                    @Override
                    public void onSuccess(String s) {
                        // The percent jumps to 100 through the OVER state, and the timer stops so
                        // it cannot post further updates.
                        if (getActivity() != null) {
                            progressBar.setProgress(100);
                            loadState = LoadState.OVER;
                            timer.cancel();
                            updatePercent(0);
                            new Handler(Looper.getMainLooper()).postDelayed(this::showResult, 200);
                        }
                    }


                    private void showResult() {
                        // Order matters: the thumbnail, the finished flag and the video path must
                        // be set before openPreview reads them.
                        thumbnailPath = VideoUtils.createThumbnail(targetPath, name + ".jpg");
                        finished = true;
                        LoadingFragment.this.videoPath = targetPath;
                        saveVideoRecord(targetPath);
                        // A cancelled run still keeps the file and its database record but opens
                        // nothing.
                        if (!cancelled && (getActivity() != null)) {
                            if (mode == 1) {
                                MobclickAgent.onEvent(ZeusApplication.getInstance(), "generate_bainian_video_suceess");
                            } else {
                                MobclickAgent.onEventValue(getActivity(), "time_during_loading", (Map) null, (int) (System
                                        .currentTimeMillis() - startTime));
                            }
                            openPreview();
                        }
                    }


                    @Override
                    public void onProgress(String s) {
                    }


                    @Override
                    public void onFailure(String s) {
                        if (getActivity() != null) {
                            showFailure(FailedType.CONCATSUBTITLES);
                        }
                    }


                    @Override
                    public void onStart() {
                    }


                    @Override
                    public void onFinish() {
                    }
                }));
    }


    /**
     * Called from showResult and from CancelLoadingEvent; it opens the preview and closes this
     * activity only once the video exists.
     */
    void openPreview() {
        if (finished && !skipPreview) {
            // The "_" separators are shown as commas in the preview.
            PreviewActivity.start(getActivity(), videoPath, thumbnailPath, sentence.replace("_", ","), mode, "");
            getActivity().finish();
        }
    }


    private void fadeInLabel() {
        labelText.setVisibility(View.VISIBLE);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(labelText, "alpha", 0f, 1f);
        fadeInAnimator.setDuration(300);
        fadeInAnimator.start();
    }


    private void animateTextView(final TextView textView, final AnimatorFinishCallback callback) {
        // The label flies to the row after the last one, capped once the list is full. With a row
        // height of 40, a list height of 280 and columnIndex 2 the target is 80; with columnIndex
        // 7 it stays at 240.
        int totalHeight = columnIndex * columnHeight;
        int height = totalHeight < recyclerView.getHeight() ? totalHeight : recyclerView.getHeight() - columnHeight;
        columnIndex++;
        // Once more than six rows exist, the list scrolls to its end so the newest row is where
        // the label lands.
        if (progressItems.size() > 6) {
            recyclerView.scrollToPosition(progressItems.size() - 1);
        }
        int distanceY = marginTop - height - 4;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(300);
        // Moves up by marginTop - height - 4 and shrinks from 22 to 15, both after the 300 ms
        // fade-in.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(textView, "translationY", 0f, -distanceY);
        translateAnimator.setStartDelay(300);
        translateAnimator.setDuration(300);
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(textView, "textSize", 22f, 15f);
        scaleAnimator.setStartDelay(300);
        scaleAnimator.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translateAnimator, scaleAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted, so the finish code runs after the animator has completed its own end
                // handling.
                uiHandler.post(callback::onFinish);
            }


            @Override
            public void onAnimationCancel(Animator animation) {
            }


            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }


    private void addProgressItem(String item) {
        // Inserted before the trailing empty row; the adapter is told to show the last position.
        progressItems.add(progressItems.size() - 1, item);
        progressAdapter.update(progressItems, progressItems.size() - 1);
    }


    /**
     * Each state starts the work that leads to the next one. ACTOR_RESITE is reached through
     * resumeIfResite after the actor labels finish; the remaining states do nothing here.
     */
    void dispatchState() {
        switch (loadState) {
            case IDLE:
                showDirectorReady();
                break;
            case DIRECTOR_READY:
                showActorReady();
                break;
            case ACTOR_READY:
                // The download and the label-draining thread run together; the thread ends only
                // after the download sets ACTOR_RESITE and every queued label has animated.
                downloadActorVideos();
                startWaitThread();
                break;
            case ACTOR_RESITE:
                finishActorPhase();
                break;
            default:
                break;
        }
    }


    private void downloadActorVideos() {
        if (getActivity() == null) return;
        boolean networkAvailable = NetworkUtils.isConnected(getActivity());
        // No network, no content or no clips ends the run with a failure before any download
        // starts.
        if (!networkAvailable || (videoContent == null) || (videoPojos.size() <= 0)) {
            if (getActivity() != null) {
                showFailure(FailedType.DOWNLOAD_OTHER);
            }
            return;
        }
        final int actorCount = actorNames.size();
        final int videoCount = videoPojos.size();
        final String key = ByteEncrypt.decrypt(videoContent.getVideoRoot());
        // Each clip's URL is the decoded root followed by the clip's decoded key, in clip order.
        final List<String> urls = Stream.of(videoPojos).map(pojo -> key + ByteEncrypt.decrypt(pojo.getKey())).collect(Collectors
                .toList());
        downloadManager = new DownloadManager(getActivity(), DirManager.getDownloadDir(), urls);
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext()) {
            Log.v("LoadingFragment", "load" + iterator.next());
        }
        downloadManager.start(new DownloadManager.DownloadFinishCallback() {
            @Override
            public void onSuccess(List<String> pathList) {
                if (getActivity() != null) {
                    for (String path : pathList) {
                        Log.v("LoadingFragment", path);
                    }
                    // One stage label per clip, queued for the wait thread to animate.
                    for (int index = 0; index < actorCount; index++) {
                        addActorView(index);
                    }
                    fraction = 1.0f / videoCount;
                    // With this state set, the wait thread can leave its loop once pendingViews is
                    // empty.
                    loadState = LoadState.ACTOR_RESITE;
                    updatePercent(0);
                }
            }


            @Override
            public void onFailure() {
                if (getActivity() != null) {
                    showFailure(FailedType.DOWNLOAD_VIDEO);
                }
            }


            // A cancelled download is reported as the same download failure.
            @Override
            public void onCancel() {
                if (getActivity() != null) {
                    showFailure(FailedType.DOWNLOAD_VIDEO);
                }
            }
        }, ".ts");
    }


    /**
     * Renders sentenceParts one after another into PNG files and records each path and size in
     * subtitleMessages, then calls onSuccess once after the last part.
     */
    private void captureSubtitle(Callback<String> callback) {
        String sentencePart = sentenceParts[sentenceIndex];
        // A part longer than 15 characters gets one line break after its 15th character: 20
        // characters become 15, a newline and 5.
        String subtitleContent = sentencePart.length() > 15 ? sentencePart.substring(0, 15) + "\n" +
                sentencePart.substring(15, sentencePart.length()) : sentencePart;
        subtitleText.setText(subtitleContent);
        final String path = DirManager.getSubtitleDir();
        // Posted so the text view lays out the new text before its drawing cache is read.
        new Handler().post(() -> {
            subtitleText.setDrawingCacheEnabled(true);
            Bitmap bitmap = subtitleText.getDrawingCache();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // When the cache is wider than the limit, the width is set to the limit and the height
            // is scaled by limit / width. With a 56 px margin the limit is 584, so 1168 x 80
            // becomes 584 x 40.
            final int maxWidth = 640 - SystemUtils.dpToPx(28f);
            if (width > maxWidth) {
                float scale = maxWidth / (float) width;
                width = maxWidth;
                height = (int) (height * scale);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
            // The counter keeps file names unique when two parts are saved in the same
            // millisecond.
            String fileName = System.currentTimeMillis() + (fileIndex++) + ".png";
            final String imagePath = FileUtils.saveBitmap(bitmap, path, fileName, 50);
            subtitleText.setDrawingCacheEnabled(false);
            subtitleMessages.add(new SubtitleMessage(imagePath, width, height));
            sentenceIndex++;
            // Each further part is set and captured in its own posted pass, in order.
            if (sentenceIndex < sentenceParts.length) {
                captureSubtitle(callback);
            } else {
                callback.onSuccess(null);
            }
        });
    }


    /**
     * The cases fall through on purpose, so each state adds the shares of every earlier state:
     * DIRECTOR_READY shows 5 + progress, ACTOR_READY 10 + progress, and ACTOR_RESITE 80 +
     * progress, so a timer progress of 20 there reaches 100.
     */
    private void updatePercent(int progress) {
        int value = 0;
        // Each state adds the share of all the states before it
        switch (loadState) {
            case EDIT_VIDEO:
                value += 20;
            case ACTOR_RESITE:
                value += 70;
            case ACTOR_READY:
                value += 5;
            case DIRECTOR_READY:
                value += 5;
            case IDLE:
                value += progress;
                break;
            case OVER:
                value = 100;
                break;
            default:
                break;
        }
        if (value > maxPercent) {
            maxPercent = value;
            percentText.setText(maxPercent + "%");
        }
    }


    /**
     * Confirming the exit finishes the activity. Declining it opens the preview when the video is
     * already finished, logging the same success events as showResult.
     */
    public void onEventMainThread(CancelLoadingEvent event) {
        cancelled = event.isOk();
        if (cancelled) {
            MobclickAgent.onEvent(getActivity(), "click_cancel_during_loading");
            getActivity().finish();
        } else if (finished) {
            if (mode == 1) {
                MobclickAgent.onEvent(ZeusApplication.getInstance(), "generate_bainian_video_suceess");
            } else {
                MobclickAgent.onEventValue(getActivity(), "time_during_loading", (Map) null, (int) (System.currentTimeMillis() -
                        startTime));
            }
            openPreview();
        }
    }


    public void onEventMainThread(ExitLoadingEvent event) {
        getActivity().finish();
    }


    /**
     * The first tick runs at once, then one every 200 ms, posted to the looper. The guard stops
     * after 200 ticks, about 40 s, when progress reaches 20.
     */
    private void startProgressTimer() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.post(() -> {
                    if (getActivity() != null && stepCount / 10 < 20) {
                        stepCount++;
                        updatePercent(stepCount / 10);
                    }
                });
            }
        }, 0, 200);
    }


    /**
     * The failure type name goes to analytics; the fail dialog is created once, shown without a
     * cancel choice, and the timer stops.
     */
    private void showFailure(FailedType failedType) {
        if (mode == 1) {
            MobclickAgent.onEvent(getActivity(), "generate_bainian_video_fail", failedType.name());
        } else {
            MobclickAgent.onEvent(getActivity(), "error_loading_failed", failedType.name());
        }
        if (failDialog == null) {
            failDialog = DialogFragment.newInstance(R.drawable.popup_cancel, R.string.loading_failed, R.string.sure);
        }
        if (!failDialog.isAdded()) {
            getFragmentManager().beginTransaction().add(R.id.container, failDialog).commitAllowingStateLoss();
        }
        failDialog.setShowCancel(false);
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Each finished video gets a timestamped record that trimVideoHistory later uses to remove old
     * files; save errors are only printed.
     */
    void saveVideoRecord(String path) {
        DownloadedVideo downloadedVideo = new DownloadedVideo();
        downloadedVideo.setPath(path);
        downloadedVideo.setTimestamp(System.currentTimeMillis());
        try {
            dbUtils.save(downloadedVideo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on every stop. After the newest 400 records, the older records and their files are
     * deleted. Errors are only printed.
     */
    private void trimVideoHistory() {
        try {
            List<DownloadedVideo> list = dbUtils.findAll(Selector.from(DownloadedVideo.class).orderBy("timestamp", true));
            if (null != list && list.size() > 400) {
                Stream.of(list).skip(400).forEach(downloadedVideo -> {
                    String path = downloadedVideo.getPath();
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                });
                dbUtils.deleteAll(list.subList(400, list.size()));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null once the fragment is detached. The label starts transparent at 22 sp, 240 dp
     * down and right-aligned, matching the 22 sp start value and the fade-in of animateTextView.
     */
    private TextView createTextView(String text) {
        TextView  activeTextView = null;
        if (getActivity() != null) {
            activeTextView = new TextView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = SystemUtils.dpToPx(240f);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            activeTextView.setLayoutParams(params);
            activeTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            activeTextView.setTextColor(Color.WHITE);
            activeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            activeTextView.setSingleLine(true);
            activeTextView.setText(text);
            activeTextView.setAlpha(0);
        }
        return  activeTextView;
    }


    /**
     * The polling loop sleeps, so it runs on a pool thread and not on the looper.
     */
    private void startWaitThread() {
        ThreadPool.execute(this::waitForResiteDone);
    }


    // Runs off the main thread until every actor line has been animated in
    void waitForResiteDone() {
        // Keeps polling every 50 ms until the download has set ACTOR_RESITE and no labels are
        // waiting, or until the fragment detaches.
        while ((loadState != LoadState.ACTOR_RESITE || !pendingViews.isEmpty()) && getActivity() != null) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (pendingViews.size() > 0) {
                // Posts on each poll while labels wait; animateNextView drops the posts that
                // arrive during an animation.
                uiHandler.post(this::animateNextView);
            }
        }
        // Waits 600 ms after the last label so its animation can land before the next stage
        // starts.
        uiHandler.postDelayed(this::resumeIfResite, 600);
    }


    /**
     * Starts at most one label animation at a time; when it ends, the label becomes a progress row
     * and leaves the stage.
     */
    void animateNextView() {
        if (getActivity() == null || pendingViews.size() <= 0 || animating) return;
        final TextView view = pendingViews.remove(0);
        if (view != null) {
            animating = true;
            animateTextView(view, () -> {
                if (getActivity() != null) {
                    animating = false;
                    addProgressItem(view.getText().toString());
                    stageLayout.removeView(view);
                }
            });
        }
    }


    /**
     * Continues the state machine only when the loop ended because the actor stage completed, not
     * because the fragment detached.
     */
    void resumeIfResite() {
        if (getActivity() == null) return;
        if (loadState == LoadState.ACTOR_RESITE) {
            dispatchState();
        }
    }


    /**
     * The declaration order matches the fall-through order in updatePercent, where each state adds
     * the shares of the states before it.
     */
    enum LoadState {
        IDLE,
        DIRECTOR_READY,
        ACTOR_READY,
        ACTOR_RESITE,
        EDIT_VIDEO,
        OVER
    }


    /**
     * The constant name is sent as the analytics value when a failure is shown.
     */
    enum FailedType {
        CONCATVIDEO,
        DOWNLOAD_VIDEO,
        GET_VIDEO_DATA,
        CONCATSUBTITLES,
        DOWNLOAD_OTHER
    }


    /**
     * Run through uiHandler after an animateTextView animation ends.
     */
    interface AnimatorFinishCallback {
        void onFinish();
    }
}
