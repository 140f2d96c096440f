/*
 * Splash screen fragment that inflates its layout once, keeps it in rootView across view
 * recreations, and sizes the background image to fill the screen while keeping the image's aspect
 * ratio. onCreateView binds the two image fields and then runs adjustImageSize, which relies on
 * the screen size measured on the first inflation only.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.utils.DeviceUtils;

public class SplashFragment extends Fragment {

    public View rootView;
    @Bind(R.id.splash_background_image)
    ImageView backgroundImage;
    @Bind(R.id.splash_logo_image)
    ImageView logoImage;
    private int screenWidth;
    private int screenHeight;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_splash, container, false);
            initScreenSize();
        } else {
            // A cached view may still be attached to its old container; detaching it first avoids
            // the IllegalStateException Android throws when a view that has a parent is added
            // again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding repeats on every call because onDestroyView unbinds the fields.
        ButterKnife.bind(this, rootView);
        adjustImageSize();
        return rootView;
    }

    // The background image is 750x1334 px; it is scaled to cover the screen and cropped evenly on both sides.
    private void adjustImageSize() {
        if ("qihoo".equals("ifly")) {
            logoImage.setImageResource(R.drawable.ifly);
        }
        double bgImageRatio = 750.0 / 1334.0;
        double screenRatio = ((double) screenWidth / (double) screenHeight);
        // Example for a 1080x2160 screen: ratio 0.5 is below about 0.562, so the image becomes
        // 2160 high and 1214 wide, with 67 px pushed off each side.
        if (bgImageRatio > screenRatio) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
            layoutParams.height = screenHeight;
            layoutParams.width = (int) ((double) screenHeight / 1334.0 * 750.0);
            int changedMargin = (int) ((double) screenHeight / 1334.0 * 750.0 - (double) screenWidth) / 2;
            layoutParams.leftMargin = -changedMargin;
            layoutParams.rightMargin = -changedMargin;
            backgroundImage.setLayoutParams(layoutParams);
        } else if (screenRatio > bgImageRatio) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (int) ((double) screenWidth / 750.0 * 1334.0);
            int changedMargin = (int) ((double) screenWidth / 750.0 * 1334.0 - (double) screenHeight) / 2;
            layoutParams.topMargin = -changedMargin;
            layoutParams.bottomMargin = -changedMargin;
            backgroundImage.setLayoutParams(layoutParams);
        }
    }

    private void initScreenSize() {
        screenWidth = DeviceUtils.getScreenWidth(getActivity());
        screenHeight = DeviceUtils.getScreenHeight(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
