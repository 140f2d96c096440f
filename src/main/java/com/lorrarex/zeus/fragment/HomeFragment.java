/*
 * Runs the app's main screen: a header with the user's login state, a two-page ViewPager, and a
 * slide-in input panel where typed text is filtered, measured against a 30-character limit and
 * handed to LoadingActivity. onCreateView binds the views, registers with EventBus and the
 * activity's back-press listeners, builds the pager, and starts background loads of recommend
 * words, repeat words, word libraries, star words, dictionaries, notifications and update info.
 * Downloaded data goes to files under DirManager directories, is read back on ThreadPool, and is
 * posted to the main looper before it reaches the lists. Static fields (selectedTab, loginSource,
 * repeatWords, lastStarFetchTime) and InputStarFragment.starWords are shared beyond one instance.
 * Views exist only between onCreateView and onDestroyView, which undoes the bindings and
 * registrations.
 */
package com.lorrarex.zeus.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.activity.BaseActivity;
import com.lorrarex.zeus.activity.LoadingActivity;
import com.lorrarex.zeus.adapter.FragmentPagerAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.BlessObjectVersion;
import com.lorrarex.zeus.api.model.Data;
import com.lorrarex.zeus.api.model.HomeData;
import com.lorrarex.zeus.api.model.UpdateInfo;
import com.lorrarex.zeus.api.model.WordLibiary;
import com.lorrarex.zeus.event.AuthSuccessEvent;
import com.lorrarex.zeus.event.BlockPlayVideoEvent;
import com.lorrarex.zeus.event.ChangeStatusBarEvent;
import com.lorrarex.zeus.event.DownloadPushVideoEvent;
import com.lorrarex.zeus.event.ExitAppEvent;
import com.lorrarex.zeus.event.LogoutEvent;
import com.lorrarex.zeus.event.PushEvent;
import com.lorrarex.zeus.event.PushRefreshEvent;
import com.lorrarex.zeus.event.ScrollToTopEvent;
import com.lorrarex.zeus.event.ShowLoginEvent;
import com.lorrarex.zeus.event.UpgradeEvent;
import com.lorrarex.zeus.event.UseGprsEvent;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;
import com.lorrarex.zeus.jieba.Jieba;
import com.lorrarex.zeus.manager.DictManager;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.manager.DownloadManager;
import com.lorrarex.zeus.manager.Logger;
import com.lorrarex.zeus.manager.SharedPreferencesHelper;
import com.lorrarex.zeus.manager.SkinManager;
import com.lorrarex.zeus.service.ZeusService;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.NetworkUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.RecommendUtils;
import com.lorrarex.zeus.utils.StringUtils;
import com.lorrarex.zeus.utils.SystemUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;
import com.lorrarex.zeus.widget.NewYearView;
import com.lorrarex.zeus.widget.ScrollMiddleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.UnderlinePageIndicator;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 点击按钮的首页
 * 输入框滑出滑入
 */
public class HomeFragment extends Fragment {
    /**
     * Current pager page: reset to 0 on each onCreateView, set to 1 when the activity was opened
     * from a push, and then kept in step by page changes and tab clicks.
     */
    public static int selectedTab = 0;
    /**
     * Set to 1 by startLogin and sent as the event value of the login_success analytics event.
     */
    public static int loginSource = 1;
    /**
     * Static list shared by all instances, filled on the main thread from repeat.txt; each fill
     * clears it first, so it holds only the most recently read file.
     */
    public static final List<String> repeatWords = new ArrayList<>();
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    UnderlinePageIndicator pageIndicator;
    @Bind(R.id.avatar)
    SimpleDraweeView avatarView;
    @Bind(R.id.nickname)
    TextView nameText;
    @Bind(R.id.login_button)
    TextView loginButton;
    @Bind(R.id.search_input)
    EditText inputEdit;
    @Bind(R.id.tab_choose)
    RelativeLayout generateButton;
    @Bind(R.id.clearInputView)
    TextView clearButton;
    @Bind(R.id.shuffle)
    View shuffleView;
    @Bind(R.id.login)
    RelativeLayout loginEntry;
    @Bind(R.id.setting)
    RelativeLayout settingsEntry;
    @Bind(R.id.home_tab)
    View homeTab;
    @Bind(R.id.notification_tab)
    View notificationTab;
    @Bind(R.id.update_tip)
    TextView updateTipView;
    @Bind(R.id.refresh_hint)
    ImageView refreshHintButton;
    @Bind(R.id.search_entry)
    RelativeLayout searchEntry;
    @Bind(R.id.input_panel)
    RelativeLayout inputPanel;
    @Bind(R.id.count_hint)
    TextView countHintText;
    @Bind(R.id.count_container)
    TextView countContainer;
    @Bind(R.id.fl_container)
    RelativeLayout contentLayout;
    @Bind(R.id.new_year)
    NewYearView newYearView;
    @Bind(R.id.scroll_layout)
    ScrollMiddleLayout scrollLayout;
    @Bind(R.id.top)
    RelativeLayout headerLayout;
    @Bind(R.id.red_dot)
    ImageView redDot;
    /**
     * Kept across view recreations; onCreateView reuses it instead of inflating again.
     */
    private View rootView;
    private FragmentPagerAdapter pagerAdapter;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Pool of recommend words not yet shown; fillRandomHint moves each picked word into
     * usedRecommendWords and moves them all back once the pool is empty.
     */
    private final List<String> recommendWords = new ArrayList<>();
    private final List<String> usedRecommendWords = new ArrayList<>();
    /**
     * Text seen on the previous change; checkTypingHint compares against it before
     * updateInputColor overwrites it, and blank input resets it to an empty string.
     */
    private String lastInputText;
    /**
     * Set just before fillRandomHint calls setText, so the change that follows is not handled as
     * typing and shows no count hint.
     */
    private boolean recommendPicked = false;
    /**
     * Update package URL, set by checkVersionUpdate or UpgradeEvent; only UpgradeEvent starts a
     * download.
     */
    String apkUrl;
    DialogFragment tipDialog;
    private LoginFragment loginFragment;
    DialogFragment alertDialog;
    private SettingFragment settingFragment;
    /**
     * Last word put into the input by fillRandomHint; used to avoid showing the same word twice in
     * a row and to place the cursor.
     */
    private String lastRecommendWord;
    /**
     * Set only by UseGprsEvent; once true, onGenerateClick stops showing the mobile-data dialog
     * for this instance.
     */
    public boolean gprsAllowed = false;
    public DialogFragment gprsTipDialog;
    public DialogFragment noNetworkDialog;
    /**
     * Both mode values go unchanged to LoadingActivity.start.
     */
    private int inputModeFirst = 0;
    private int inputModeSecond = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a reused rootView is detached from its old container
        // before it is returned again; otherwise adding it to the new container would throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Reset before restoreViewState, which may change it to 1 for a push launch.
        selectedTab = 0;
        // Binding must come before every line below, since they all use the bound views.
        ButterKnife.bind(this, rootView);
        // Subscribes the onEventMainThread methods; onDestroyView unregisters, keeping register
        // and unregister paired per view.
        EventBus.getDefault().register(this);
        ((BaseActivity) getActivity()).addOnBackPressedListener(backPressedListener);
        // Builds the pager first, because later steps and posted callbacks rely on it.
        restoreViewState(savedInstanceState);
        updateUserInfo(null);
        setupScrollLayout();
        bindClickListeners();
        bindGenerateClick();
        fetchBlessObject();
        fetchHomeData();
        checkVersionUpdate();
        SkinManager.applySkin(getActivity());
        // Only the network-backed loads are skipped offline; preloadDictionaries and
        // fetchNotifications run regardless, and fetchNotifications checks the network itself.
        if (NetworkUtils.isConnected(getActivity())) {
            loadRecommendations();
            loadWordLibraries();
            fetchRepeatWords();
            loadStarList();
        }
        preloadDictionaries();
        fetchNotifications();
        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored so restoreViewState can bring the input panel and keyboard back after recreation.
        outState.putBoolean("input_shown", inputPanel.isShown());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new-year animation runs only while the fragment is resumed and stops in onPause.
        newYearView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        newYearView.stop();
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    private void setupScrollLayout() {
        // Offset is the measured header height minus topic_back_height; for example, a 600px
        // header and a 150px back height give 450.
        int maxOffset = measureHeaderHeight() - getResources().getDimensionPixelSize(R.dimen.topic_back_height);
        scrollLayout.setMaxOffset(maxOffset);
        ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).bottomMargin = maxOffset; // kept at the middle, the pager ends at the screen's bottom
        // Middle and max offsets are equal, so after reset the layout rests at that offset, and
        // scrolling is then turned off so the user cannot drag it.
        scrollLayout.setMiddleOffset(maxOffset);
        scrollLayout.reset();
        scrollLayout.setScrollEnable(false);
    }

    private int measureHeaderHeight() {
        // The header is measured with width exactly the screen width and height at most the screen
        // height, so its height is known before any layout pass in onCreateView.
        final int width = View.MeasureSpec.makeMeasureSpec(SystemUtils.getScreenHeight(), View.MeasureSpec.AT_MOST);
        final int noLimit = View.MeasureSpec.makeMeasureSpec(SystemUtils.getScreenWidth(), View.MeasureSpec.EXACTLY);
        headerLayout.measure(noLimit, width);
        return headerLayout.getMeasuredHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(backPressedListener);
        // Drops pending count-hint messages and delayed runnables (hideUpdateTip, startLoading) so
        // they cannot touch views after ButterKnife unbinds them.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    public void restoreViewState(Bundle savedInstanceState) {
        boolean fromPush = false;
        // The activity counts as opened from a push only when the "push" extra equals "push"; a
        // missing or empty extra leaves fromPush false.
        String push = getActivity().getIntent().getStringExtra("push");
        if (!TextUtils.isEmpty(push)) {
            if (push.equals("push")) {
                fromPush = true;
            }
        }
        // Cleared first so a recreated view does not add the pages a second time.
        fragments.clear();
        fragments.add(FunctionFragment.newInstance()); //第0页
        MessageFragment messageFragment = MessageFragment.newInstance();  //第1页
        // When the message page asks, this fragment switches to page 1 and hides the input panel.
        messageFragment.setOnShowGenerateClickListener(new MessageFragment.OnShowGenerateClickListener() {
            @Override
            public void onShowGenerateClick() {
                showSearchPage();
            }
        });
        fragments.add(messageFragment);
        pagerAdapter = new FragmentPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps both pages alive while the other is shown.
        viewPager.setOffscreenPageLimit(1);
        pageIndicator.setViewPager(viewPager);
        // Stays disabled until updateGenerateButton finds valid text.
        generateButton.setEnabled(false);
        if (fromPush) {
            selectedTab = 1;
            // Posted so it runs after this creation pass, once the pager and adapter are set up.
            new Handler().post(() -> showSearchPage());
        }

        if (savedInstanceState != null) {
            // Defaults to true when the key is missing, but only a non-null bundle reaches this
            // check; a fresh start leaves the layout's own visibility.
            if (savedInstanceState.getBoolean("input_shown", true)) {
                inputEdit.requestFocus();
                SystemUtils.showKeyboard(inputEdit);
                inputPanel.setVisibility(View.VISIBLE);
            } else {
                inputEdit.clearFocus();
                SystemUtils.hideKeyboard(inputEdit);
                inputPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 切换到第1页并收起输入框
     */
    final void showSearchPage() {
        // Moves the pager to page 1 and closes the input panel along with the keyboard.
        viewPager.setCurrentItem(1);
        inputEdit.clearFocus();
        SystemUtils.hideKeyboard(inputEdit);
        inputPanel.setVisibility(View.GONE);
    }

    public void bindClickListeners() {

        // Each view delegates to a named handler; loginEntry calls onHomeTabClick and
        // settingsEntry calls onNotificationTabClick.
        searchEntry.setOnClickListener(v -> onShowInputClick(v));

        inputPanel.setOnClickListener(v -> onHideInputClick(v));

        loginButton.setOnClickListener(v -> onLoginClick(v));

        // Committed with state loss allowed, so the tap still works after the activity has saved
        // its state.
        avatarView.setOnClickListener(v -> getFragmentManager().beginTransaction().add(R.id.container, new SetHeadImageFragment()).commitAllowingStateLoss());

        refreshHintButton.setOnClickListener(v -> onHintsClick(v));

        //用户输入文字改变后执行
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //用户输入文字时，实时检验和提示
            @Override
            public void afterTextChanged(Editable s) {
                // Runs for programmatic edits too, such as fillRandomHint and onClearClick, as
                // well as for typing.
                onInputChanged();
            }
        });

        clearButton.setOnClickListener(v -> onClearClick(v));

        shuffleView.setOnClickListener(v -> onShuffleClick(v));

        loginEntry.setOnClickListener(v -> onHomeTabClick(v));

        settingsEntry.setOnClickListener(v -> onNotificationTabClick(v));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedTab right when the user swipes instead of tapping a tab.
                selectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 点击输入框
     */
    void onShowInputClick(View v) {
        inputPanel.setVisibility(View.VISIBLE);
        inputEdit.requestFocus();
        SystemUtils.showKeyboard(inputEdit);
        // Tells listeners to block video playback while the input is open; this fragment's own
        // handler turns it into a DownloadPushVideoEvent with null. onHideInputClick posts false.
        EventBus.getDefault().post(new BlockPlayVideoEvent(true));
    }

    /**
     * 点击首页隐藏输入
     */
    void onHideInputClick(View v) {
        inputPanel.setVisibility(View.GONE);
        inputEdit.clearFocus();
        SystemUtils.hideKeyboard(inputEdit);
        EventBus.getDefault().post(new BlockPlayVideoEvent(false));
    }

    /**
     * 未登录时的登录处理
     */
    void onLoginClick(View v) {
        // startLogin is passed as the callback of the rebound animation instead of being called
        // directly.
        ReboundAnimUtils.play(loginButton, () -> startLogin());
    }

    final void startLogin() {
        loginSource = 1;
        MobclickAgent.onEventValue(getActivity(), "login_click", null, 0);
        showLoginFragment();
    }

    /**
     * 显示登录界面
     */
    final void showLoginFragment() {
        // Created once and reused; the isAdded check keeps the same instance from being added
        // twice, which FragmentManager rejects.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance();
        }
        if (!loginFragment.isAdded()) {
            getFragmentManager().beginTransaction().add(R.id.container, loginFragment).commitAllowingStateLoss();
        }
        EventBus.getDefault().post(new BlockPlayVideoEvent(true));
    }

    /**
     * 设置界面
     */
    final void showSettingFragment() {
        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
        }
        // Same lazy create and single-add rule as showLoginFragment.
        if (!settingFragment.isAdded()) {
            getFragmentManager().beginTransaction().add(R.id.container, settingFragment).commitAllowingStateLoss();
        }
        EventBus.getDefault().post(new BlockPlayVideoEvent(true));
    }

    /**
     * 随机填入推荐词
     */
    void onHintsClick(View v) {
        MobclickAgent.onEvent(getActivity(), "click_hints_btn");
        // Fills the input first, then plays the button animation without a callback.
        fillRandomHint();
        ReboundAnimUtils.play(refreshHintButton, null);
    }

    /**
     * 清楚搜索框内容
     */
    void onClearClick(View v) {
        // Clearing goes through the TextWatcher, which hides the clear button and the count hint.
        inputEdit.setText("");
    }

    /**
     * 打开设置界面
     */
    void onShuffleClick(View v) {
        // Despite the view's name, this opens the settings screen.
        ReboundAnimUtils.play(shuffleView, () -> showSettingFragment());
    }

    /**
     * 功能界面
     */
    void onHomeTabClick(View view) {
        // Tapping the current page does nothing but play the animation.
        if (viewPager.getCurrentItem() != 0) {
            selectedTab = 0;
            viewPager.setCurrentItem(0, true);
        }
        ReboundAnimUtils.play(homeTab, null);
    }

    /**
     * 消息界面，已在该页时回到顶部
     */
    void onNotificationTabClick(View view) {
        // A tap on page 1 while already there posts ScrollToTopEvent instead of switching.
        if (viewPager.getCurrentItem() != 1) {
            selectedTab = 1;
            viewPager.setCurrentItem(1, true);
        } else {
            EventBus.getDefault().post(new ScrollToTopEvent());
        }
        MobclickAgent.onEvent(ZeusApplication.getInstance(), "click_notifications");
        ReboundAnimUtils.play(notificationTab, null);
    }

    public void updateUserInfo(String avatarUrl) {
        // An empty user id counts as logged out: login button shown, name hidden, and avatar made
        // INVISIBLE so it still keeps its layout space.
        if (TextUtils.isEmpty(Config.getUserId())) {
            loginButton.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.GONE);
            avatarView.setVisibility(View.INVISIBLE);
        } else {
            loginButton.setVisibility(View.GONE);
            nameText.setVisibility(View.VISIBLE);
            avatarView.setVisibility(View.VISIBLE);
            // Avatar source order: the argument, then the URL saved in Config, then a local
            // default picked by login type.
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = Config.getAvatarUrl();
                if (TextUtils.isEmpty(avatarUrl)) {
                    // Prefixes the default path with a file scheme and the package name; an
                    // unknown login type gives an empty path, leaving only the prefix.
                    avatarUrl = "file://com.lorrarex.zeus" + getDefaultAvatarPath();
                }
            }
            avatarView.setImageURI(Uri.parse(avatarUrl));
            String name = Config.getNickname();
            nameText.setText(name);
        }
    }

    private String getDefaultAvatarPath() {
        String pref = Config.getLoginType();
        // Maps the saved login type (qq, weibo, wechat, facebook) to an image in the avatar
        // directory; any other type yields an empty string.
        return pref.equals("qq") ? DirManager.getAvatarDir() + "qq.jpg" : (pref.equals("weibo") ? DirManager.getAvatarDir() + "weibo.jpg" : (pref.equals("wechat") ? DirManager.getAvatarDir() + "wechat.jpg" : (pref.equals("facebook") ? DirManager.getAvatarDir() + "facebook.jpg" : "")));
    }

    public void onEventMainThread(ExitAppEvent event) {
        // Only a positive exit request acts: ZeusService is started first, then the activity
        // finishes.
        if (event.isExit()) {
            Intent intent = new Intent(getActivity(), ZeusService.class);
            getActivity().startService(intent);
            getActivity().finish();
        }
    }

    public void onEventMainThread(BlockPlayVideoEvent event) {
        // Only block requests cause the follow-up event; unblock requests are ignored here.
        if (event.isBlock()) EventBus.getDefault().post(new DownloadPushVideoEvent(null));
    }

    public void onEventMainThread(LogoutEvent event) {
        // Clearing the user id is what makes updateUserInfo show the logged-out state; token,
        // nickname and avatar are cleared with it.
        Config.setUserId("");
        Config.setToken("");
        Config.setNickname("");
        Config.setAvatarUrl("");
        updateUserInfo(null);
    }

    /**
     * 登录成功后的处理
     */
    public void onEventMainThread(AuthSuccessEvent event) {
        // Reports the login with loginSource, then posts the view update to run after this event
        // dispatch finishes.
        MobclickAgent.onEventValue(getActivity(), "login_success", null, HomeFragment.loginSource);
        new Handler().post(() -> onAuthSuccess(event));
    }

    void onAuthSuccess(AuthSuccessEvent event) {
        // The event's avatar path goes first; updateUserInfo falls back to saved values when it is
        // empty.
        updateUserInfo(event.getAvatarPath());
    }

    public void onEventMainThread(ShowLoginEvent event) {
        showLoginFragment();
    }

    //读取推荐词文件
    public void loadRecommendations() {
        // Offline, the pool gets the built-in default words and no file is read.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            recommendWords.addAll(RecommendUtils.getDefaultWords());
        } else {
            DownloadManager manager = new DownloadManager(ZeusApplication.getInstance(), DirManager.getRecommendDir());
            if (getActivity() != null && NetworkUtils.isNetworkAvailable(getActivity())) {
                // A stale temp file is removed before downloading, so a later rename never picks
                // up an old partial download.
                File recommendFile = new File(DirManager.getRecommendDir() + "recommend.tmp"); //存储推荐词信息
                if (recommendFile.exists()) {
                    recommendFile.delete();
                }
                DataClient.commonDataService.fetchRecommend(new DataClient.DataListener<String>() {
                    @Override
                    public void onData(String url) {
                        if (TextUtils.isEmpty(url) || getActivity() == null) {
                            // Any failure calls refreshRecommendations(false), which reads the
                            // existing recommend.txt only when the pool is still empty.
                            refreshRecommendations(false);
                            return;
                        }
                        // The download is written with a ".tmp" suffix; only a result of 1 is
                        // treated as success and renames recommend.tmp to recommend.txt.
                        new DownloadManager(getActivity(), DirManager.getRecommendDir(), Collections.singletonList(url)).download(new Observer<Integer>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                refreshRecommendations(false);
                            }

                            @Override
                            public void onNext(Integer r) {
                                if (r == 1) {
                                    replaceFile(DirManager.getRecommendDir() + "recommend.tmp", DirManager.getRecommendDir() + "recommend.txt");
                                    refreshRecommendations(true);
                                } else {
                                    refreshRecommendations(false);
                                }
                            }
                        }, ".tmp");
                    }

                    @Override
                    public void onTrueError() {
                        refreshRecommendations(false);
                    }
                });
            } else {
                refreshRecommendations(false);
            }
        }
    }

    /**
     * 获取全部雷同
     */
    public void fetchRepeatWords() {
        // Same download flow as loadRecommendations, but repeat.txt is read back after every
        // outcome, so an old file is still used when the download fails.
        DownloadManager manager = new DownloadManager(ZeusApplication.getInstance(), DirManager.getRepeatDir());
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            File repeatFile = new File(DirManager.getRepeatDir() + "repeat.tmp"); //存储所有“雷同”信息
            if (repeatFile.exists()) {
                repeatFile.delete();
            }
            DataClient.commonDataService.fetchRepeat(new DataClient.DataListener<String>() {
                @Override
                public void onData(String url) {
                    if (TextUtils.isEmpty(url) || getActivity() == null) {
                        readRepeatFileAsync();
                        return;
                    }
                    new DownloadManager(getActivity(), DirManager.getRepeatDir(), Collections.singletonList(url)).download(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            readRepeatFileAsync();
                        }

                        @Override
                        public void onNext(Integer r) {
                            // Only a result of 1 replaces repeat.txt; other results keep the
                            // previous file and still reread it.
                            if (r == 1) {
                                replaceFile(DirManager.getRepeatDir() + "repeat.tmp", DirManager.getRepeatDir() + "repeat.txt");
                            }
                            readRepeatFileAsync();
                        }
                    }, ".tmp");
                }

                @Override
                public void onTrueError() {
                    readRepeatFileAsync();
                }
            });
        } else {
            readRepeatFileAsync();
        }
    }

    private void refreshRecommendations(boolean provideTips) {
        // A failed refresh keeps the current words when there are any; otherwise, or after a
        // successful download, the file is reread. Example: download failed and the pool is empty,
        // so the old recommend.txt is read.
        if (!provideTips && !recommendWords.isEmpty()) return;

        ThreadPool.execute(() -> {
            readRecommendFile();
        });
    }

    /**
     * Runs on a ThreadPool thread; file reading stays there, while list changes are posted to the
     * main looper so the lists are only touched on the main thread.
     */
    final void readRecommendFile() {
        String fileContent = FileUtils.readFile(DirManager.getRecommendDir() + "/recommend.txt");
        if (!TextUtils.isEmpty(fileContent)) {
            String[] words = fileContent.split("\\|");
            new Handler(Looper.getMainLooper()).post(() -> fillRecommendWords(words));
        } else {
            // A missing or empty file appends the default words instead of clearing the pool.
            new Handler(Looper.getMainLooper()).post(() -> recommendWords.addAll(RecommendUtils.getDefaultWords()));
        }
    }

    void fillRecommendWords(String[] words) {
        // A new file replaces the pool and also resets the record of words already shown.
        recommendWords.clear();
        usedRecommendWords.clear();
        Stream.of(words).forEach(this::addRecommendWord);
    }

    final void addRecommendWord(String word) {
        // Empty pieces are skipped and the rest trimmed; for example, "a | b||" splits into "a "
        // and " b", giving a and b.
        if (!TextUtils.isEmpty(word)) recommendWords.add(word.trim());
    }

    ///////////////////////////////////////////////////////////////////////////
    // Word libraries
    ///////////////////////////////////////////////////////////////////////////

    public void loadWordLibraries() {
        // zip waits for both library responses and pairs them; requests run on the io scheduler
        // and the result arrives on the main thread.
        Observable.zip(
                DataClient.commonDataService.getPrimaryLibrary(),
                DataClient.commonDataService.getSecondaryLibrary(),
                (m, i) -> pairLibraries(m, i)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyWordLibraries, HomeFragment::onLoadError);
    }

    /**
     * Errors are swallowed, so a failed request leaves the saved versions alone and downloads
     * nothing.
     */
    static void onLoadError(Throwable throwable) {
    }

    WordLibiarys pairLibraries(WordLibiary wordLibiary, WordLibiary wordLibiary1) {
        return new WordLibiarys(wordLibiary, wordLibiary1);
    }

    void applyWordLibraries(WordLibiarys libs) {
        if (getActivity() != null) {
            List<String> urls = new ArrayList<>();
            // A library is queued only when the server version is higher than the saved one.
            // Example: saved primary 3 and server 4, saved secondary 5 and server 5, so only the
            // primary URL is queued and no tip is shown.
            if (Config.getPrimaryLibraryVersion() < libs.primaryLibrary.getVersion()) {
                urls.add(libs.primaryLibrary.getUrl());
            }
            if (Config.getSecondaryLibraryVersion() < libs.secondaryLibrary.getVersion()) {
                urls.add(libs.secondaryLibrary.getUrl());
                // Only a secondary library update shows the update tip.
                showUpdateTip();
            }
            if (urls.size() > 0) {
                new DownloadManager(getActivity(), DirManager.getWordDir(), urls).download(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        // On a result of 1, both saved versions are set to the server values,
                        // including a library that was not downloaded.
                        if (code == 1) {
                            Config.setSecondaryLibraryVersion(libs.secondaryLibrary.getVersion());
                            Config.setPrimaryLibraryVersion(libs.primaryLibrary.getVersion());
                        }
                    }
                }, ".tmp");
            }
        }
    }

    /**
     * Holds the two zipped library responses; the first argument is the primary library.
     */
    class WordLibiarys {
        public WordLibiary primaryLibrary;
        public WordLibiary secondaryLibrary;

        public WordLibiarys(WordLibiary library1, WordLibiary library2) {
            primaryLibrary = library1;
            secondaryLibrary = library2;
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 1 refreshes the count hint from the current input, and message 2 hides it;
            // checkTypingHint sends 1 at once and 2 after 1000 ms, so the hint stays up about one
            // second after the last typed character.
            switch (msg.what) {
                case 1:
                    updateCountHint(inputEdit.getText().toString());
                    break;
                case 2:
                    countHintText.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void showUpdateTip() {
        // Changes the status bar color for the tip, then slides updateTipView down by 44dp.
        EventBus.getDefault().post(new ChangeStatusBarEvent(SkinManager.getStatusBarColor()));
        updateTipView.setText(R.string.update_ready_tip);
        animateInputTranslation(0, SystemUtils.dpToPx(44.0F), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Scheduled through handler, so onDestroyView cancels it if the view goes first; the tip
        // stays up about 3.2 seconds.
        handler.postDelayed(() -> hideUpdateTip(), 3200);
    }

    final void hideUpdateTip() {
        // Slides the tip back up and restores the status bar only after the animation ends, by
        // posting a null color.
        animateInputTranslation(SystemUtils.dpToPx(44.0F), 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                EventBus.getDefault().post(new ChangeStatusBarEvent(null));
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void animateInputTranslation(int from, int to, Animator.AnimatorListener listener) {
        // Skipped once the fragment is detached; animates updateTipView's translationY over 200
        // ms, and exceptions from creating or starting it are only printed.
        if (getActivity() != null) {
            ObjectAnimator animator;
            try {
                animator = ObjectAnimator.ofFloat(updateTipView, "translationY", from, to);
                animator.setDuration(200);
                animator.addListener(listener);
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 用新文件名替换旧的文件
     */
    private void replaceFile(String src, String dst) {
        File dstFile = new File(dst);
        // The destination is deleted before renameTo, whose behaviour with an existing target
        // depends on the platform.
        if (dstFile.exists()) {
            dstFile.delete();
        }
        new File(src).renameTo(new File(dst));
    }

    private void readRepeatFileAsync() {
        // Keeps the file read off the main thread.
        ThreadPool.execute(HomeFragment::readRepeatFile);
    }

    static void readRepeatFile() {
        // Static so it can run on a worker without the fragment; the words are split on '|' and
        // the list update is posted to the main looper.
        String fileContent = FileUtils.readFile(DirManager.getRepeatDir() + "/repeat.txt");
        String[] words = fileContent.split("\\|");
        new Handler(Looper.getMainLooper()).post(() -> fillRepeatWords(words));
    }

    static void fillRepeatWords(String[] words) {
        // Clears and refills the list on the main thread, keeping only non-empty trimmed words.
        repeatWords.clear();
        Stream.of(words).forEach(HomeFragment::addRepeatWord);
    }

    static void addRepeatWord(String word) {
        if (!TextUtils.isEmpty(word)) repeatWords.add(word.trim());
    }

    public void checkVersionUpdate() {
        long lastCheckTime = Config.getLastCheckTime();
        long thisCheckTime = System.currentTimeMillis();
        // Checks at most once per 24 hours (86,400,000 ms); the time is saved before the request,
        // so a failed check also waits a day.
        if (thisCheckTime - lastCheckTime > 24 * 3600L * 1000) { //一天检查一次
            Config.setLastCheckTime(thisCheckTime);
            DataClient.commonDataService.checkUpdate("qihoo", new DataClient.DataListener<UpdateInfo>() {
                @Override
                public void onData(UpdateInfo info) {
                    if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                        apkUrl = info.getUrl();
                    }
                }

                @Override
                public void onTrueError() {
                }
            });
        } else if (thisCheckTime < lastCheckTime) {
            Config.setLastCheckTime(thisCheckTime);
        }
    }

    public void fetchBlessObject() {
        // Sends the saved version, "0" when none is stored, and saves the returned version and
        // word when data comes back.
        String blessObjectVersion = SharedPreferencesHelper.getString(SharedPreferencesHelper.Field.BLESS_OBJECT_VERSION, "0");
        DataClient.commonDataService.fetchBlessObject(blessObjectVersion, new DataClient.DataListener<BlessObjectVersion>() {
            @Override
            public void onData(BlessObjectVersion data) {
                if (data != null) {
                    SharedPreferencesHelper.putString(SharedPreferencesHelper.Field.BLESS_OBJECT_VERSION, data.getVersion() + "");
                    SharedPreferencesHelper.putString(SharedPreferencesHelper.Field.BLESS_OBJECT, data.getWord());
                }
            }

            @Override
            public void onTrueError() {

            }
        });
    }

    protected void fetchHomeData() {
        DataClient.commonDataService.fetchHomeData(new DataClient.DataListener<HomeData>() {
            @Override
            public void onData(HomeData data) {
                if (data != null) {
                    // Only the new-year picture is taken from the home data.
                    newYearView.setTopicPic(data.getNewpic());
                }
            }

            @Override
            public void onTrueError() {
            }
        });
    }

    /**
     * 版本更新
     */
    public void onEventMainThread(UpgradeEvent event) {
        // The event's URL replaces apkUrl even when empty; a download starts only for a non-empty
        // URL.
        apkUrl = event.url;
        if (!TextUtils.isEmpty(apkUrl)) {
            downloadUpdate(apkUrl);
        }
    }

    public void onEventMainThread(PushRefreshEvent event) {
        // The activity check keeps detached instances from touching the dot.
        if (getActivity() != null) {
            redDot.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(PushEvent event) {
        if (getActivity() != null) {
            fetchNotifications();
        }
    }

    /**
     * 点击允许用户使用手机流量生成弹幕
     */
    public void onEventMainThread(UseGprsEvent event) {
        gprsAllowed = true;
        String input = inputEdit.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            String input1 = Jieba.cut(input);
            String number = Jieba.getKeywords(input);
            String gender = Jieba.getKeywords(input);
            LoadingActivity.start(getActivity(), input1, number,gender, inputModeFirst, inputModeSecond);
            inputEdit.clearFocus();
            SystemUtils.hideKeyboard(inputEdit);
        }
    }

    private void downloadUpdate(String url) {
        // Deletes any old package in the app's apk directory before queueing.
        String dstPath = DirManager.getApkDir() + "zeus.apk";
        File dstFile = new File(dstPath);
        if (dstFile.exists()) {
            dstFile.delete();
        }
        android.app.DownloadManager downloadManager = (android.app.DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
        // Limits the system download to Wi-Fi, titles it with the app name and saves it under the
        // public Downloads directory; the returned id is saved in Config.
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI);
        request.setTitle(getActivity().getResources().getString(R.string.app_name));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Blink_zeus/apks/zeus.apk");
        Config.setDownloadId(downloadManager.enqueue(request));
    }

    /**
     * 首页获取推荐词
     */
    private void fillRandomHint() {
        if (!recommendWords.isEmpty()) {
            // When a random pick matches the last word, the next index is taken, wrapping around.
            // Example: size 3, index 2 equals the last word, so (2+1)%3 gives 0. A pool of one
            // word equal to the last word gives that word again.
            int index = new Random().nextInt(recommendWords.size());
            String word = recommendWords.get(index);
            if (word.equals(lastRecommendWord)) {
                index = (++index) % recommendWords.size();
                word = recommendWords.get(index);
            }
            // Set before setText so checkTypingHint ignores the change this call causes.
            recommendPicked = true;
            inputEdit.setText(word);
            lastRecommendWord = word;
            recommendWords.remove(index);
            usedRecommendWords.add(lastRecommendWord);
        }
        // Once every word has been used, the used list becomes the pool again, so hints cycle
        // through all words before repeating.
        if (recommendWords.isEmpty() && !usedRecommendWords.isEmpty()) {
            recommendWords.addAll(usedRecommendWords);
            usedRecommendWords.clear();
        }
        if (!TextUtils.isEmpty(lastRecommendWord)) {
            // Places the cursor after the last recommended word.
            inputEdit.setSelection(lastRecommendWord.length());
        }
    }

    final void onInputChanged() {
        // Order matters: checkTypingHint must read lastInputText before updateInputColor replaces
        // it.
        String text = inputEdit.getText().toString();
        checkTypingHint(text);
        updateGenerateButton(text);
        updateCountHint(text);
        updateClearButton(text);
        updateInputColor(text);
    }

    private void updateGenerateButton(String text) {
        // The button is enabled only when the filtered, trimmed text has 1 to 30 characters; 31 or
        // none leaves it disabled at 0.3 alpha.
        String str = Jieba.filter(text.trim());
        boolean bEnable = false;
        if (!TextUtils.isEmpty(str)) {
            bEnable = str.length() <= 30;
        }
        if (bEnable) {
            generateButton.setAlpha(1);
            generateButton.setEnabled(true);
        } else {
            generateButton.setAlpha(0.3f);
            generateButton.setEnabled(false);
        }
    }


    private void checkTypingHint(String text) {
        if (recommendPicked) {
            recommendPicked = false;
        } else if (!TextUtils.isEmpty(lastInputText) && text.length() > lastInputText.length()) {
            int selection = inputEdit.getSelectionStart();
            // The cursor is clamped to the text length before the substring is taken.
            if (selection > text.length()) {
                selection = text.length();
            }
            String str = text.substring(selection - (text.length() - lastInputText.length()), selection);
            Logger.log("UI", "moreText:" + str);
            if (!TextUtils.isEmpty(str) && !StringUtils.isPunctuation(str)) {
                // Old messages are removed first, so fast typing restarts the one-second hide
                // timer instead of stacking hides.
                handler.removeMessages(1);
                handler.removeMessages(2);
                handler.sendEmptyMessage(1);
                handler.sendEmptyMessageDelayed(2, 1000);
            }
        } else if (TextUtils.isEmpty(lastInputText) && !TextUtils.isEmpty(text) && !StringUtils.isPunctuation(text)) {
            //字符起始
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    private void updateInputColor(String text) {
        // Blank text resets lastInputText, so the next characters count as a fresh start.
        if (TextUtils.isEmpty(text.trim())) {
            lastInputText = "";
        } else if (TextUtils.isEmpty(lastInputText) || !lastInputText.equals(text)) {
            lastInputText = text;
            boolean beyondInputLimit = false;
            String str = Jieba.filter(text);
            if (str.length() > 30) {
                beyondInputLimit = true;
            }
            if (!beyondInputLimit) {
                inputEdit.setTextColor(Color.parseColor("#131b28"));
            } else {
                inputEdit.setTextColor(Color.parseColor("#FF7200"));
            }
        }
    }

    void updateCountHint(String text) {
        if (getActivity() != null) {
            String str = Jieba.filter(text.trim());
            // When filtering leaves nothing but the raw text is not blank, the hint shows the full
            // 30 remaining.
            if (TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                    // The hint is made visible only while countContainer is GONE, though its text
                    // is updated either way.
                    if (countContainer.getVisibility() == View.GONE) {
                        countHintText.setVisibility(View.VISIBLE);
                    }
                    countHintText.setText(String.format(
                            getResources().getString(R.string.input_count_hint),
                            30));
                } else {
                    countHintText.setVisibility(View.GONE);
                }
            } else {
                if (countContainer.getVisibility() == View.GONE) {
                    countHintText.setVisibility(View.VISIBLE);
                }
                // Shows characters left or characters over. Example: 25 filtered gives 5 left; 34
                // gives 4 over.
                if (str.length() <= 30) {
                    countHintText.setText(String.format(getResources().getString(R.string.input_count_hint), 30 - str.length()));
                } else {
                    countHintText.setText(String.format(getResources().getString(R.string.input_count_hint_pass), str.length() - 30));
                }
            }
        }
    }

    private void updateClearButton(String text) {
        // Whitespace-only text counts as empty and hides the clear button.
        if (TextUtils.isEmpty(text.trim())) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    public void bindGenerateClick() {
        generateButton.setOnClickListener(v -> onGenerateButtonClick(v));

    }

    public final OnBackPressedListener backPressedListener = new OnBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            if (inputPanel.isShown()) {
                inputPanel.setVisibility(View.GONE);
                inputEdit.clearFocus();
                SystemUtils.hideKeyboard(inputEdit);
                return true;
            } else return false;
        }
    };

    void onGenerateButtonClick(View v) {
        ReboundAnimUtils.play(generateButton, () -> onGenerateClick());
    }

    /**
     * 开始生成并提交输入信息
     */
    final void onGenerateClick() {
        // Generation waits for DictManager.loaded; until then only a toast is shown.
        if (!DictManager.loaded) {
            ToastUtil.show(R.string.init_libiary);
        } else {
            String input = inputEdit.getText().toString().trim();
            // Blank input after trimming is ignored with no feedback.
            if (TextUtils.isEmpty(input)) {
                return;
            }
            MobclickAgent.onEvent(getActivity(), "click_generate_btn");
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // On mobile data without gprsAllowed, the tip dialog is shown once, lazily created
                // and added only if not already added, and video playback is blocked.
                if (!gprsAllowed && NetworkUtils.isMobileNetwork(ZeusApplication.getInstance())) {
                    if (gprsTipDialog == null)
                        gprsTipDialog = DialogFragment.newInstance(R.drawable.popup_wifi, R.string.gprs_tip, R.string.continue_to_load, R.string.cancel, 0);
                    if (!gprsTipDialog.isAdded()) {
                        getFragmentManager().beginTransaction().add(R.id.container, gprsTipDialog).commitAllowingStateLoss();
                        inputEdit.clearFocus();
                        SystemUtils.hideKeyboard(inputEdit);
                    }
                    EventBus.getDefault().post(new BlockPlayVideoEvent(true));
                } else {
                    inputEdit.clearFocus();
                    SystemUtils.hideKeyboard(inputEdit);
                    inputPanel.setVisibility(View.GONE);
                    // Delayed through handler, so onDestroyView cancels the start if the view is
                    // torn down within 400 ms.
                    handler.postDelayed(() -> startLoading(input), 400);
                }
            } else {
                // Offline, a single-button no-network dialog is created once and shown if it is
                // not already added.
                if (noNetworkDialog == null)
                    noNetworkDialog = DialogFragment.newSingleButtonInstance(R.drawable.popup_nosignal, R.string.no_network, R.string.ok);
                if (!noNetworkDialog.isAdded()) {
                    getFragmentManager().beginTransaction().add(R.id.container, noNetworkDialog).commitAllowingStateLoss();
                    inputEdit.clearFocus();
                    SystemUtils.hideKeyboard(inputEdit);
                }
                EventBus.getDefault().post(new BlockPlayVideoEvent(true));
            }
        }
    }

    private void startLoading(String input) {
        String input1 = Jieba.cut(input);
        String num = Jieba.getKeywords(input);
        // Only segmented input containing "_" is reworked: marker occurrences are counted,
        // underscores and commas stripped, and DictManager.replace applied with the same marker.
        if (input1.contains("_")) {
            int count = StringUtils.count(input1, "\u00e0\u256c");
            String str = input1.replaceAll("_", "").replaceAll(",", "");
            String s = DictManager.replace(str, "\u00e0\u256c");
            // The new segmentation is used only if replace added markers; otherwise the first cut
            // and keywords stay.
            if (StringUtils.count(s, "\u00e0\u256c") > count) {
                String temp = Jieba.JiebaCut(s);
                if (!TextUtils.isEmpty(temp)) {
                    // Drops the first character and the last two of the JiebaCut result, then
                    // removes quotes and spaces and collapses double commas before join.
                    temp = temp.substring(1, temp.length() - 2);
                    temp = temp.replaceAll("\"", "").replaceAll(" ", "").replaceAll(",,", ",");
                }
                input1 = Jieba.join(temp);
                num = Jieba.getKeywords(str);
            }
        }
        // The keyword result is passed for both the number and gender arguments.
        LoadingActivity.start(getActivity(),input1,num,num, inputModeFirst, inputModeSecond);
    }

    public void loadStarList() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The "st" file in the star directory is deleted on every online call.
            File data = new File(DirManager.getStarDir() + "st");
            if (data.exists()) {
                data.delete();
            }
            long thisTime = System.currentTimeMillis();
            // The cached star.txt is used when it exists and a fetch ran less than 24 hours ago in
            // this process; lastStarFetchTime starts at 0, so the first call always fetches.
            if (new File(DirManager.getStarDir() + "star.txt").exists() &&
                    lastStarFetchTime != 0 && thisTime - lastStarFetchTime < 1000 * 60 * 60 * 24) {
                loadStarWordsLocal();
            } else {
                lastStarFetchTime = thisTime;
                DataClient.commonDataService.fetchStarList(new DataClient.DataListener<String[]>() {
                    @Override
                    public void onData(String[] words) {
                        // A null list or an error falls back to the local file.
                        if (words != null) {
                            addStarWords(words);
                        } else {
                            loadStarWordsLocal();
                        }
                    }

                    @Override
                    public void onTrueError() {
                        loadStarWordsLocal();
                    }
                });
            }
        } else {
            loadStarWordsLocal();
        }
    }

    final void loadStarWordsLocal() {
        if (new File(DirManager.getStarDir() + "star.txt").exists()) {
            // The file is read only when the shared star list is still empty, so a filled list is
            // never replaced.
            if (InputStarFragment.starWords.isEmpty()) {
                ThreadPool.execute(HomeFragment::readStarFile);
            }
        }
    }

    static void readStarFile() {
        String fileContent = FileUtils.readFile(DirManager.getStarDir() + "star.txt");
        if (!TextUtils.isEmpty(fileContent)) {
            // Star words are comma-separated and kept as they are, without trimming or dropping
            // empty pieces.
            String[] words = fileContent.split(",");
            new Handler(Looper.getMainLooper()).post(() -> addStarWords(words));
        }
    }

    static void addStarWords(String[] words) {
        // The first source to fill the shared list wins; later server or file data is dropped
        // while it is non-empty.
        if (InputStarFragment.starWords.isEmpty()) {
            InputStarFragment.starWords.addAll(Arrays.asList(words));
        }
    }

    private void preloadDictionaries() {
        // Clears the temp directory, then loads dictionaries on the same worker thread, in that
        // order.
        ThreadPool.execute(() -> {
            clearTempDir();
            DictManager.load();
        });
    }

    static void clearTempDir() {
        FileUtils.deleteFile(DirManager.getTempDir());
    }

    /**
     * Static, so the 24-hour star cache window covers every instance in the process.
     */
    private static long lastStarFetchTime = 0;

    private void fetchNotifications() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            DataClient.commonDataService.fetchNotifications(new DataClient.DataListener<Data>() {
                @Override
                public void onData(Data data) {
                    if (data != null) {
                        // The red dot shows only when isRedNotify parses to 1; other values and
                        // errors hide it, and null data leaves it unchanged.
                        if (Integer.valueOf(data.getIsRedNotify()) == 1) {
                            redDot.setVisibility(View.VISIBLE);
                        } else {
                            redDot.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onTrueError() {
                    redDot.setVisibility(View.GONE);
                }
            });
        }
    }
}
