/*
 * Shows a grid of five fixed feature tiles followed by ad tiles read from the local database, and
 * opens the matching screen when a tile is tapped. onCreateView reuses one cached root view, binds
 * it, sets the click listener and rebuilds the shared skills list. Attaching the adapter is posted
 * to the handler, and that step starts the ad query on ThreadPool, whose result is posted back
 * through the handler before the list and adapter are changed. A tap plays a bounce animation on
 * the tile icon and then dispatches on the tile's SkillType. NAME, ACTOR and GIF post a login
 * event instead when no user id is stored.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.activity.ChangeNameActivity;
import com.lorrarex.zeus.activity.GifGroupActivity;
import com.lorrarex.zeus.activity.SelectLipsModeActivity;
import com.lorrarex.zeus.activity.SelectNewYearObjectActivity;
import com.lorrarex.zeus.activity.SelectStarActivity;
import com.lorrarex.zeus.adapter.SkillAdapter;
import com.lorrarex.zeus.api.model.AdPojo;
import com.lorrarex.zeus.event.ShowLoadFFmpegDlgEvent;
import com.lorrarex.zeus.event.ShowLoginEvent;
import com.lorrarex.zeus.model.Skill;
import com.lorrarex.zeus.model.Skill.SkillType;
import com.lorrarex.zeus.utils.BrowseUtils;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.DeviceUtils;
import com.lorrarex.zeus.utils.FFmpegUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;
import com.lidroid.xutils.DbHelper;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FunctionFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView, so setItemClickListener and initAdapter must run
     * after that call.
     */
    @Bind(R.id.gridview)
    GridView gridView;
    /**
     * Kept across view recreation so the layout is inflated once per fragment instance.
     */
    private View rootView;
    /**
     * Backing list shared with the adapter, whose grid positions index straight into it: the fixed
     * tiles take positions 0 to 4 and ad tiles are appended after them.
     */
    private final List<Skill> skills = new ArrayList<>();
    /**
     * Created with the fragment, so posted work runs on the looper of the thread that constructed
     * it; used to defer adapter setup and to bring ad results back from the pool thread.
     */
    private final Handler handler = new Handler();
    private SkillAdapter adapter;

    public static FunctionFragment newInstance() {
        FunctionFragment instance = new FunctionFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A later call returns the cached view, which may still be attached to the old container;
        // adding a view that already has a parent throws IllegalStateException, so it is detached
        // first.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_function, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        setItemClickListener();
        initSkills();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // what is still posted for this view would find it unbound; a new view posts it again
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    /**
     * The add order below fixes grid order: RECORD at 0, GIF at 1, BLESS at 2, ACTOR at 3, NAME at
     * 4.
     */
    private void initSkills() {
        // the cached root view may be set up again, so start from an empty list
        skills.clear();
        Skill record = new Skill(SkillType.RECORD, R.drawable.home_record, R.string
                .guichu_record, R.string.guichu_record_subtitle, null);
        Skill gif = new Skill(SkillType.GIF, R.drawable.home_gif, R.string
                .guichu_home_gif, R.string.guichu_home_gif_description, null);
        Skill bless = new Skill(SkillType.BLESS, R.drawable.home_bless, R.string
                .guichu_bless, R.string.guichu_bless_subtitle, null);
        Skill actor = new Skill(SkillType.ACTOR, R.drawable.home_star, R.string
                .guichu_actor, R.string.guichu_actor_subtitle, null);
        Skill name = new Skill(SkillType.NAME, R.drawable.home_name, R.string.guichu_name,
                R.string.guichu_name_subtitle, null);
        skills.add(record);
        skills.add(gif);
        skills.add(bless);
        skills.add(actor);
        skills.add(name);

        // The adapter is attached in a later message, after onCreateView has returned.
        handler.post(() -> initAdapter());
    }

    /**
     * A new adapter is built over the same list object, so later additions appear after
     * notifyDataSetChanged; ad loading starts only here because addAdSkill needs this adapter.
     */
    final void initAdapter() {
        adapter = new SkillAdapter(getActivity(), skills);
        gridView.setAdapter(adapter);
        ThreadPool.execute(() -> loadAds());
    }

    /**
     * Runs on a ThreadPool thread and reads AdPojo rows whose type column equals 5, in weight
     * order.
     */
    final void loadAds() {
        DbUtils dbUtils = DbHelper.getInstance().getDbUtils();

        try {
            List<AdPojo> ads = dbUtils.findAll(Selector.from(AdPojo.class).where("type",
                    "=", 5).orderBy("weight"));
            // The list is handed back through the handler instead of being added here; on
            // DbException only the stack trace is printed and no ad tiles appear.
            handler.post(() -> onAdsLoaded(ads));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void onAdsLoaded(List<AdPojo> ads) {
        // The posted task may run after the fragment is detached, when there is no activity to
        // show tiles in.
        if (null == getActivity()) {
            return;
        }

        if (null == ads || ads.isEmpty()) {
            return;
        }

        // Ads are appended in query order, so with five fixed tiles the first ad sits at position
        // 5 and the second at 6.
        Stream.of(ads).forEach(e -> addAdSkill(e));
    }

    /**
     * Ad tiles use the ad's own image, name and description, and keep the AdPojo as extra so the
     * AD case of performSkill can read its target; the adapter is notified once per ad.
     */
    private void addAdSkill(AdPojo ad) {
        Skill skill = new Skill(SkillType.AD, ad.getImage(),
                ad.getName(), ad.getDes(), ad);
        skills.add(skill);
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener() {
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Skill skill = skills.get(position);
            View icon = ButterKnife.findById(view, R.id.image);
            // The action runs only when the animation callback fires, which may be after the
            // fragment has been detached.
            ReboundAnimUtils.animate(icon, () -> onSkillClicked(skill, position));
        });
    }

    private void onSkillClicked(Skill skill, int position) {
        if (null == getActivity()) {
            return;
        }

        performSkill(skill.getSkillType(), position);
    }

    /**
     * position is read only by the AD case, to fetch that tile's AdPojo from skills.
     */
    public void performSkill(SkillType skillType, int position) {
        switch (skillType) {
            case NAME:
                // Without a stored user id, loginSource is set to 2 and a ShowLoginEvent is posted
                // for an EventBus subscriber to handle.
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    // 水印
                    Intent changeNameIntent = new Intent(getActivity(), ChangeNameActivity.class);
                    startActivity(changeNameIntent);
                    // Called right after startActivity so the new screen enters from the bottom
                    // while the current one stays still.
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim
                            .push_static);
                    MobclickAgent.onEvent(ZeusApplication.getInstance(), "skill_click_watermark");

                } else {
                    HomeFragment.loginSource = 2;
                    EventBus.getDefault().post(new ShowLoginEvent());
                }
                break;
            case BLESS:
                // BLESS opens its screen without checking for a user id.
                getActivity().startActivity(new Intent(getActivity(),
                        SelectNewYearObjectActivity.class));
                getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim
                        .push_static);
                MobclickAgent.onEvent(ZeusApplication.getInstance(), "skill_click_celebrates");
                break;
            case ACTOR:
                // 明星脸
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    if (!TextUtils.isEmpty(Config.getUserId())) {
                        MobclickAgent.onEvent(ZeusApplication.getInstance(), "preference_btn_click_registed");
                    } else {
                        MobclickAgent.onEvent(ZeusApplication.getInstance(), "preference_btn_click_to_regist");
                    }
                    MobclickAgent.onEvent(ZeusApplication.getInstance(), "skill_click_preferences");
                    SelectStarActivity.launch(getActivity());
                } else {
                    // ACTOR and GIF both record loginSource 3 before asking for login.
                    HomeFragment.loginSource = 3;
                    EventBus.getDefault().post(new ShowLoginEvent());
                }
                break;
            case GIF:
//              GIF
                if (!TextUtils.isEmpty(Config.getUserId())) {
                    if (!TextUtils.isEmpty(Config.getUserId())) {

                    }
                    // When this condition holds, a load already in progress only shows a tip;
                    // otherwise a ShowLoadFFmpegDlgEvent asks a subscriber to offer the load.
                    if (!FFmpegUtils.isLoaded() && "qihoo".equals("ifly")) {
                        if (FFmpegUtils.isLoading()) {
                            ToastUtil.show(R.string.loading_ffmpeg_tip);
                        } else {
                            EventBus.getDefault().post(new ShowLoadFFmpegDlgEvent());
                        }

                    } else {
                        MobclickAgent.onEvent(ZeusApplication.getInstance(), "skill_clickGIFBtn");
                        getActivity().startActivity(new Intent(getActivity(), GifGroupActivity
                                .class));
                        getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim
                                .push_static);
                    }
                } else {
                    HomeFragment.loginSource = 3;
                    EventBus.getDefault().post(new ShowLoginEvent());
                }
                break;
            case RECORD:
//              对口型
                if (!FFmpegUtils.isLoaded() && "qihoo".equals("ifly")) {
                    if (FFmpegUtils.isLoading()) {
                        ToastUtil.show(R.string.loading_ffmpeg_tip);
                    } else {
                        EventBus.getDefault().post(new ShowLoadFFmpegDlgEvent());
                    }

                } else {
                    getActivity().startActivity(new Intent(getActivity(),
                            SelectLipsModeActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim
                            .push_static);
                    MobclickAgent.onEvent(ZeusApplication.getInstance(), "skill_click_lips");
                }
                break;
            case AD:
                MobclickAgent.onEvent(ZeusApplication.getInstance(), "skill_clickADBtn");
                // Only tiles built by addAdSkill have type AD, and each of them carries its AdPojo
                // as extra.
                AdPojo ad = (AdPojo) skills.get(position).getExtra();
                // An ad with a package name first tries to launch that app, and opens the URL when
                // launchApp returns false; an ad without one goes straight to the URL.
                if (TextUtils.isEmpty(ad.getPackageName())) {
                    BrowseUtils.openUrl(getActivity(), ad.getUrl());
                } else {
                    if (!DeviceUtils.launchApp(getActivity(), ad.getPackageName())) {
                        BrowseUtils.openUrl(getActivity(), ad.getUrl());
                    }
                }
                break;
        }
    }
}
