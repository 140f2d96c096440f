/*
 * Builds the app wall each time the view is made: every type-3 ad gets a row with its image, name
 * and description. The back arrow and all rows share one click listener, and onAppClick tells them
 * apart by the view's tag.
 */
package com.lorrarex.zeus.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.model.AdPojo;

/**
 * The app wall, opened from the settings: the apps of the ad list (type 3), each opening its app
 * or page; the back arrow and the back key close it.
 */
public class AppWallFragment extends OverlayFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_wall, container, false);
        View.OnClickListener listener = AppWallFragment$$Lambda$1.lambdaFactory$(this);
        view.findViewById(R.id.app_wall_back).setOnClickListener(listener);
        ViewGroup list = (ViewGroup) view.findViewById(R.id.app_wall_list);
        for (AdPojo ad : AdvertiseFragment.findAds(3)) {
            View item = inflater.inflate(R.layout.item_skill, list, false);
            ((SimpleDraweeView) item.findViewById(R.id.image)).setImageURI(Uri.parse(ad.getImage()));
            ((TextView) item.findViewById(R.id.title)).setText(ad.getName());
            ((TextView) item.findViewById(R.id.subtitle)).setText(ad.getDes());
            // The tag marks a row and carries its ad; the back arrow has no tag.
            item.setTag(ad);
            item.setOnClickListener(listener);
            list.addView(item);
        }
        return view;
    }

    static void onAppClick(AppWallFragment fragment, View view) {
        if (view.getTag() != null) {
            // An app row opens its ad and leaves the wall open.
            AdvertiseFragment.openAd(fragment.getActivity(), (AdPojo) view.getTag());
        } else {
            // Only the untagged back arrow reaches this branch.
            fragment.close();
        }
    }
}
