/*
 * Keeps the chosen lips mode in a field, 1 by default, and mirrors it in the activated state of
 * two option views. Taps on the options and on start go through a ReboundAnimUtils rebound before
 * their effect. Start is refused with a toast while offline. Otherwise the scripts are fetched on
 * a pool thread and handed back on the main looper. A non-null result there replaces the container
 * with LipsScriptFragment for the current mode, on the back stack.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.utils.NetworkUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;

/**
 * The lips mode: actors at their own pace (1) or matched to the user's recording (2). Start loads
 * the lines to read, one a line, and shows them.
 */
public class SelectLipsModeFragment extends Fragment {
    /**
     * Only 1 or 2 are ever assigned. Because it lives in the fragment, a recreated view restores
     * the highlight from it.
     */
    int mode = 1;
    private View firstOption;
    private View secondOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_lips_mode, container, false);
        firstOption = root.findViewById(R.id.first_option);
        secondOption = root.findViewById(R.id.second_option);
        firstOption.setOnClickListener(SelectLipsModeFragment$$Lambda$1.lambdaFactory$(this));
        secondOption.setOnClickListener(SelectLipsModeFragment$$Lambda$2.lambdaFactory$(this));
        root.findViewById(R.id.start).setOnClickListener(SelectLipsModeFragment$$Lambda$3.lambdaFactory$(this));
        // Exactly one option is highlighted, chosen by the kept mode.
        firstOption.setActivated(mode == 1);
        secondOption.setActivated(mode == 2);
        return root;
    }

    void onFirstOptionClick(View view) {
        ReboundAnimUtils.animate(view, SelectLipsModeFragment$$Lambda$4.lambdaFactory$(this));
    }

    void onSecondOptionClick(View view) {
        ReboundAnimUtils.animate(view, SelectLipsModeFragment$$Lambda$6.lambdaFactory$(this));
    }

    void networkJudge(View view) {
        // Checked before the rebound, so no animation plays and no fetch starts while offline.
        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtil.show(R.string.lips_no_network);
            return;
        }
        ReboundAnimUtils.animate(view, SelectLipsModeFragment$$Lambda$7.lambdaFactory$(this));
    }

    void onFirstAnimFinish() {
        mode = 1;
        firstOption.setActivated(true);
        secondOption.setActivated(false);
    }

    void onSecondAnimFinish() {
        mode = 2;
        firstOption.setActivated(false);
        secondOption.setActivated(true);
    }

    void onThirdAnimFinish() {
        // The network call runs off the main thread, and its result is brought back through a
        // main-looper Handler.
        ThreadPool.execute(() -> {
            String scripts = null;
            try {
                scripts = DataClient.commonDataService.getLipsScripts();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // scripts stays null when the call threw, and handleResult turns that into the
            // load-failed toast.
            new Handler(Looper.getMainLooper()).post(SelectLipsModeFragment$$Lambda$5.lambdaFactory$(this, scripts));
        });
    }

    void handleResult(String scripts) {
        if (scripts == null) {
            ToastUtil.show(R.string.lips_load_failed);
        } else if (isAdded()) {
            getFragmentManager().beginTransaction().replace(R.id.container, LipsScriptFragment.newInstance(mode, scripts))
                    .addToBackStack(null).commit();
        }
    }
}
