/*
 * Upload dialog that keeps UploadNoProgressFragment's back and click blocking and adds a percent
 * label. The label follows PercentEvents from EventBus while the view exists.
 */
package com.lorrarex.zeus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.event.PercentEvent;

import de.greenrobot.event.EventBus;

/**
 * The upload dialog that also shows the upload's percent, from PercentEvents.
 */
public class UploadFragment extends UploadNoProgressFragment {
    private TextView percentText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = block(inflater.inflate(R.layout.fragment_upload, container, false), UploadFragment$$Lambda$1.lambdaFactory$(), UploadFragment$$Lambda$2.lambdaFactory$());
        percentText = (TextView) view.findViewById(R.id.percent_text);
        // Registering here and unregistering in onDestroyView ties the subscription to the view's
        // lifetime, so events never reach a destroyed label.
        EventBus.getDefault().register(this);
        return view;
    }

    public void onEventMainThread(PercentEvent event) {
        // EventBus calls this on the main thread, so the TextView may be touched here. The
        // fraction is truncated: 0.456 becomes (int) 45.6, which is 45, shown as "45%".
        percentText.setText((int) (event.getPercent() * 100) + "%");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
