/*
 * Connects a HomeFragment's view fields to the views of its layout through ButterKnife's Finder,
 * and later releases them. bind has to run once the layout is in place, because each
 * findRequiredView fails on a missing id. unbind drops the fragment's references to those views
 * when they are torn down. The description strings given to the finder use labels that differ from
 * the field names, and those labels are what an error message shows.
 */
package com.lorrarex.zeus.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.widget.NewYearView;
import com.lorrarex.zeus.widget.ScrollMiddleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Binds layout views by id onto the fragment's fields and clears them again; every field set in
 * bind has a matching null in unbind.
 */
public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup finds the id within source, then castView checks the view against the field's
     * type; a missing id or a wrong type raises an exception that names the description string.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The view at indicator must be an UnderlinePageIndicator, and errors label it
        // 'underlinePageIndicator'.
        target.pageIndicator =
                (UnderlinePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator,
                        "field 'underlinePageIndicator'"), R.id.indicator, "field 'underlinePageIndicator'");
        target.viewPager =
                (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_content,
                        "field 'viewPager'"), R.id.viewpager_content, "field 'viewPager'");
        // searchEntry holds the RelativeLayout found at relativelayout_input.
        target.searchEntry =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativelayout_input,
                        "field 'inputRelativeLayout'"), R.id.relativelayout_input, "field 'inputRelativeLayout'");
        target.nameText =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_name,
                        "field 'nameTextView'"), R.id.textview_name, "field 'nameTextView'");
        // avatarView must be a Fresco SimpleDraweeView, or the cast check fails.
        target.avatarView =
                (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.imageview_avatar,
                        "field 'avatarImageView'"), R.id.imageview_avatar, "field 'avatarImageView'");
        target.loginButton =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_login,
                        "field 'loginTextView'"), R.id.textview_login, "field 'loginTextView'");
        target.updateTipView =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_update_tip,
                        "field 'textViewUpdateTip'"), R.id.textview_update_tip, "field 'textViewUpdateTip'");
        // inputEdit must be an EditText at edittext_words.
        target.inputEdit =
                (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_words,
                        "field 'edittextWords'"), R.id.edittext_words, "field 'edittextWords'");
        target.refreshHintButton =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageview_random_words,
                        "field 'imageRandomWords'"), R.id.imageview_random_words, "field 'imageRandomWords'");
        target.countHintText =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_count_hint,
                        "field 'textviewCountHint'"), R.id.textview_count_hint, "field 'textviewCountHint'");
        // The view at textview_standard_hint must be a TextView and is stored in countContainer.
        target.countContainer =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_standard_hint,
                        "field 'textviewStandardHint'"), R.id.textview_standard_hint, "field 'textviewStandardHint'");
        target.clearButton =
                (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_clear,
                        "field 'clearTextview'"), R.id.textview_clear, "field 'clearTextview'");
        // generateButton must be a RelativeLayout, and the cast rejects any other type at
        // relativelayout_create_video.
        target.generateButton =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                        R.id.relativelayout_create_video, "field 'createVideoRelativeLayout'"),
                        R.id.relativelayout_create_video, "field 'createVideoRelativeLayout'");
        target.inputPanel =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativelayout_input_bg,
                        "field 'inputBgRelativeLayout'"), R.id.relativelayout_input_bg, "field 'inputBgRelativeLayout'");
        // shuffleView is stored as a plain View with no castView step, so any view type at
        // imageview_setting is accepted.
        target.shuffleView = finder.findRequiredView(source, R.id.imageview_setting, "field 'settingView'");
        // loginEntry and settingsEntry come from relativelayout_skill and relativelayout_moving,
        // and each must be a RelativeLayout.
        target.loginEntry =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativelayout_skill,
                        "field 'relativeLayoutSkill'"), R.id.relativelayout_skill, "field 'relativeLayoutSkill'");
        target.settingsEntry =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativelayout_moving,
                        "field 'relativeLayoutMoving'"), R.id.relativelayout_moving, "field 'relativeLayoutMoving'");
        // homeTab and notificationTab are plain Views taken from textview_skill and
        // textview_moving, with no type check.
        target.homeTab = finder.findRequiredView(source, R.id.textview_skill, "field 'skillView'");
        target.notificationTab = finder.findRequiredView(source, R.id.textview_moving, "field 'movingView'");
        // newYearView must be the custom NewYearView found at view_bg.
        target.newYearView =
                (NewYearView) finder.castView((View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'"),
                        R.id.view_bg, "field 'viewBg'");
        target.contentLayout =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_layout,
                        "field 'bottomLayout'"), R.id.bottom_layout, "field 'bottomLayout'");
        // scrollLayout must be the custom ScrollMiddleLayout found at scroll_down_layout.
        target.scrollLayout =
                (ScrollMiddleLayout) finder.castView((View) finder.findRequiredView(source, R.id.scroll_down_layout,
                        "field 'scrollDownLayout'"), R.id.scroll_down_layout, "field 'scrollDownLayout'");
        target.headerLayout =
                (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.header_view,
                        "field 'headerView'"), R.id.header_view, "field 'headerView'");
        // redDot is the last field bound and must be an ImageView at imageview_push_tip.
        target.redDot =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageview_push_tip,
                        "field 'pushTipImageView'"), R.id.imageview_push_tip, "field 'pushTipImageView'");
    }

    /**
     * Nulls the fields in the same order bind sets them and changes nothing else, so any of these
     * fields read after unbind is null.
     */
    @Override
    public void unbind(T target) {
        target.pageIndicator = null;
        target.viewPager = null;
        target.searchEntry = null;
        target.nameText = null;
        target.avatarView = null;
        target.loginButton = null;
        target.updateTipView = null;
        target.inputEdit = null;
        target.refreshHintButton = null;
        target.countHintText = null;
        target.countContainer = null;
        target.clearButton = null;
        target.generateButton = null;
        target.inputPanel = null;
        target.shuffleView = null;
        target.loginEntry = null;
        target.settingsEntry = null;
        target.homeTab = null;
        target.notificationTab = null;
        target.newYearView = null;
        target.contentLayout = null;
        target.scrollLayout = null;
        target.headerLayout = null;
        target.redDot = null;
    }
}
