package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.BaseActivity;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;

/**
 * The dialog over the screen while a file uploads: back is swallowed and clicks on it do nothing
 * until its owner removes it.
 */
public class UploadNoProgressFragment extends Fragment {
    private OnBackPressedListener backListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return block(inflater.inflate(R.layout.fragment_upload, container, false), UploadNoProgressFragment$$Lambda$1.lambdaFactory$(), UploadNoProgressFragment$$Lambda$2.lambdaFactory$());
    }

    View block(View view, OnBackPressedListener backListener, View.OnClickListener clickListener) {
        this.backListener = backListener;
        ((BaseActivity) getActivity()).addOnBackPressedListener(backListener);
        view.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).removeOnBackPressedListener(backListener);
        super.onDestroyView();
    }

    static boolean handleBackPressed() {
        return true;
    }

    static void handleClick(View view) {
        // a click on the dialog does nothing; it only keeps the click from the screen below
    }
}
