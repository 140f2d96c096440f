package com.lorrarex.zeus.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lorrarex.zeus.R;

/**
 * The logo in the header of the messages, shown while they are pulled to refresh.
 */
public class MessageLoadingView extends ImageView {
    public MessageLoadingView(Context context) {
        super(context);
        setImageResource(R.drawable.popup_logo);
    }
}
