package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.api.model.AdPojo;

/**
 * The splash ad (type 1), shown after the splash for a few seconds: a tap opens it, skip goes on
 * to the home screen, as does the end of its time.
 */
public class AdvertiseSplashFragment extends Fragment {
    static final long AD_TIME = 3000;
    AdPojo ad;

    public static AdvertiseSplashFragment newInstance(AdPojo ad) {
        AdvertiseSplashFragment fragment = new AdvertiseSplashFragment();
        fragment.ad = ad;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = AdvertiseFragment.inflate(inflater, container, ad, AdvertiseSplashFragment$$Lambda$1.lambdaFactory$(this),
                AdvertiseSplashFragment$$Lambda$2.lambdaFactory$(this));
        view.findViewById(R.id.advertise_close).setVisibility(View.GONE);
        view.postDelayed(() -> onSkipClick(view), AD_TIME);
        return view;
    }

    void onAdvertiseClick(View view) {
        AdvertiseFragment.openAd(getActivity(), ad);
        onSkipClick(view);
    }

    void onSkipClick(View view) {
        if (isAdded()) {
            ((MainActivity) getActivity()).showHome();
        }
    }
}
