package com.lorrarex.zeus.widget;

import android.view.View;

/**
 * Click listener bound to one MessageItemView. Each click is passed on with the clicked view to
 * onVideoClick.
 */
final /* synthetic */ class MessageItemView$$Lambda$1 implements View.OnClickListener {
    private final MessageItemView arg$1;

    private MessageItemView$$Lambda$1(MessageItemView messageItemView) {
        this.arg$1 = messageItemView;
    }

    public static View.OnClickListener lambdaFactory$(MessageItemView messageItemView) {
        return new MessageItemView$$Lambda$1(messageItemView);
    }

    @Override
    public void onClick(View view) {
        MessageItemView.onVideoClick(this.arg$1, view);
    }
}
