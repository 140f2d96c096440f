package com.lorrarex.zeus.widget;

import android.view.View;

/**
 * Second click listener for the same item. It routes clicks to onPlayClick, not onVideoClick.
 */
final /* synthetic */ class MessageItemView$$Lambda$4 implements View.OnClickListener {
    private final MessageItemView arg$1;

    private MessageItemView$$Lambda$4(MessageItemView messageItemView) {
        this.arg$1 = messageItemView;
    }

    public static View.OnClickListener lambdaFactory$(MessageItemView messageItemView) {
        return new MessageItemView$$Lambda$4(messageItemView);
    }

    @Override
    public void onClick(View view) {
        MessageItemView.onPlayClick(this.arg$1, view);
    }
}
