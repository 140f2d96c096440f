/*
 * Carries the result of the background tag load onto the main looper. A null payload only shows
 * the load-failed toast. Otherwise the tags are appended to the fragment's shared list, and
 * drawing is posted as a later task on the same queue.
 */
package com.lorrarex.zeus.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.model.TagPojo;
import com.lorrarex.zeus.utils.ToastUtil;

import java.util.List;

/**
 * Takes the loaded tags (none when loading failed) to the main thread and shows them.
 */
class SelectActorsFragment$1 extends Handler {
    final SelectActorsFragment fragment;

    SelectActorsFragment$1(SelectActorsFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.obj == null) {
            ToastUtil.show(R.string.lips_load_failed);
            return;
        }
        fragment.tags.addAll((List<TagPojo>) msg.obj);
        post(SelectActorsFragment$1$$Lambda$1.lambdaFactory$(this));
    }

    void showTags() {
        // The reply can arrive after the fragment has left its activity, so drawing is skipped
        // then. The tags stay in the list, and onCreateView draws them when the view is made
        // again.
        if (fragment.isAdded()) {
            fragment.showTags();
        }
    }
}
