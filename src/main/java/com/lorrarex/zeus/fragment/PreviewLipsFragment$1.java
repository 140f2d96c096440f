/*
 * Back-press listener for the lips preview that logs how long the preview stayed open and then
 * posts a PreviewBackEvent with the value 3.
 */
package com.lorrarex.zeus.fragment;

import android.content.Context;

import com.lorrarex.zeus.event.PreviewBackEvent;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Map;

class PreviewLipsFragment$1 implements OnBackPressedListener {
    final /* synthetic */ PreviewLipsFragment this$0;

    PreviewLipsFragment$1(PreviewLipsFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onBackPressed() {
        // The elapsed milliseconds since previewStartTime are cast to int, so a start of 1000 and
        // a press at 6500 report 5500.
        MobclickAgent.onEventValue((Context) this.this$0.getActivity(), "preview_stay_time", (Map) null, (int) (System.currentTimeMillis() - this.this$0.previewStartTime));
        EventBus.getDefault().post(new PreviewBackEvent(3));
        return false;
    }
}
