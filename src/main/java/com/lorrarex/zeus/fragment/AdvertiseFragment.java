/*
 * Shows a stored ad over the home screen and holds the helpers the other ad screens share. findAds
 * reads the ads of one type from the local database, openAd launches the ad's app or its url, and
 * inflate builds the image-and-skip view. A tap on the image opens the ad and then closes the
 * overlay; skip and close only close it.
 */
package com.lorrarex.zeus.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.DbHelper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.model.AdPojo;
import com.lorrarex.zeus.utils.BrowseUtils;
import com.lorrarex.zeus.utils.DeviceUtils;

import java.util.Collections;
import java.util.List;

/**
 * The full-screen ad (type 2) over the home screen: a tap opens it, skip or close takes it away.
 */
public class AdvertiseFragment extends OverlayFragment {
    /**
     * Set by newInstance; onCreateView and onAdvertiseClick read it.
     */
    AdPojo ad;

    public static AdvertiseFragment newInstance(AdPojo ad) {
        AdvertiseFragment fragment = new AdvertiseFragment();
        fragment.ad = ad;
        return fragment;
    }

    /**
     * The stored ads of one type, lightest weight first.
     */
    public static List<AdPojo> findAds(int type) {
        try {
            return DbHelper.getInstance().getDbUtils().findAll(Selector.from(AdPojo.class).where("type", "=", type).orderBy("weight"));
        } catch (DbException e) {
            // A failed query yields an empty list, so callers just show no ads.
            return Collections.emptyList();
        }
    }

    /**
     * Launches the ad's app when it is installed, else opens its url.
     */
    static void openAd(Activity activity, AdPojo ad) {
        // The url is the fallback both when there is no package name and when launchApp returns
        // false, for instance when the app is not installed.
        if (TextUtils.isEmpty(ad.getPackageName()) || !DeviceUtils.launchApp(activity, ad.getPackageName())) {
            BrowseUtils.openUrl(activity, ad.getUrl());
        }
    }

    /**
     * The ad's view: its image, which takes onAdvertise, and the skip button.
     */
    static View inflate(LayoutInflater inflater, ViewGroup container, AdPojo ad, View.OnClickListener onAdvertise,
                        View.OnClickListener onSkip) {
        // Not attached to the container here; the returned view is added by whoever shows it.
        View view = inflater.inflate(R.layout.fragment_advertise, container, false);
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.advertise_image);
        image.setImageURI(Uri.parse(ad.getImage()));
        image.setOnClickListener(onAdvertise);
        view.findViewById(R.id.advertise_skip).setOnClickListener(onSkip);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, container, ad, AdvertiseFragment$$Lambda$1.lambdaFactory$(this),
                AdvertiseFragment$$Lambda$2.lambdaFactory$(this));
        // Only this screen wires the close mark; the splash screen hides it.
        view.findViewById(R.id.advertise_close).setOnClickListener(AdvertiseFragment$$Lambda$3.lambdaFactory$(this));
        return view;
    }

    void onAdvertiseClick(View view) {
        // Opens the ad before closing, while the fragment still has its activity.
        openAd(getActivity(), ad);
        onCloseClick(view);
    }

    void onSkipClick(View view) {
        // Skip and close do the same thing here.
        onCloseClick(view);
    }

    void onCloseClick(View view) {
        close();
    }
}
