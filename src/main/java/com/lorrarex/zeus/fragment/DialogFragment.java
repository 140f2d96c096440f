/*
 * An overlay dialog whose buttons each play a rebound animation and then act. What confirm and
 * cancel post depends on type and showCancel, while close and the back key only close. The
 * factories set the fields before the view exists, onCreateView applies them, and setShowCancel
 * works both before and after that.
 */
package com.lorrarex.zeus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.event.CancelLoadingEvent;
import com.lorrarex.zeus.event.ExitLoadingEvent;
import com.lorrarex.zeus.event.UseGprsEvent;
import com.lorrarex.zeus.utils.ReboundAnimUtils;

import de.greenrobot.event.EventBus;

/**
 * A pop-up over the screen in R.id.container: an icon, a text, a confirm and a cancel button and a
 * close mark. type 0 is the mobile-data question (confirm posts UseGprsEvent), type 1 the
 * generation's dialogs (with cancel: quit or stay; without: leave after a failure), type 2 only
 * closes. Close and back just close.
 */
public class DialogFragment extends OverlayFragment {
    /**
     * Resource ids for the icon, the text and the button labels, read only in onCreateView.
     */
    private int icon;
    private int text;
    private int confirm;
    private int cancel;
    /**
     * Any value other than 0 or 1 makes confirm and cancel only close.
     */
    private int type;
    /**
     * For type 1 this also picks confirm's event: quit the generation when true, leave it when
     * false.
     */
    private boolean showCancel = true;
    private TextView confirmButton;
    private TextView cancelButton;
    private View closeButton;

    public DialogFragment() {
        // Installs this fragment's own back-key handling.
        backPressedListener = DialogFragment$$Lambda$1.lambdaFactory$(this);
    }

    public static DialogFragment newInstance(int icon, int text, int confirm, int cancel, int type) {
        DialogFragment fragment = new DialogFragment();
        fragment.icon = icon;
        fragment.text = text;
        fragment.confirm = confirm;
        fragment.cancel = cancel;
        fragment.type = type;
        return fragment;
    }

    public static DialogFragment newInstance(int icon, int text, int confirm) {
        // Type 1 with the standard cancel label.
        return newInstance(icon, text, confirm, R.string.cancel, 1);
    }

    public static DialogFragment newSingleButtonInstance(int icon, int text, int ok) {
        DialogFragment fragment = newInstance(icon, text, ok, R.string.cancel, 2);
        // Type 2 with cancel hidden, leaving only confirm and the close mark.
        fragment.showCancel = false;
        return fragment;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        // Before onCreateView or after onDestroyView there is no button; the flag is kept, and
        // onCreateView applies it.
        if (cancelButton != null) {
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        ((ImageView) view.findViewById(R.id.dialog_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.dialog_text)).setText(text);
        confirmButton = (TextView) view.findViewById(R.id.dialog_confirm);
        confirmButton.setText(confirm);
        confirmButton.setOnClickListener(DialogFragment$$Lambda$2.lambdaFactory$(this));
        cancelButton = (TextView) view.findViewById(R.id.dialog_cancel);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(DialogFragment$$Lambda$3.lambdaFactory$(this));
        closeButton = view.findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(DialogFragment$$Lambda$4.lambdaFactory$(this));
        // Applies a showCancel value set before the view existed.
        setShowCancel(showCancel);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets setShowCancel tell that the view is gone.
        cancelButton = null;
    }

    boolean handleBackPressed() {
        onCloseClick(closeButton);
        // Returning true uses up the back press here, so it is not passed on.
        return true;
    }

    void onConfirmClick(View view) {
        // Plays the rebound animation on the button; the action follows through the callback
        // handed over with it.
        ReboundAnimUtils.play(confirmButton, DialogFragment$$Lambda$5.lambdaFactory$(this));
    }

    void onCancelClick(View view) {
        ReboundAnimUtils.play(cancelButton, DialogFragment$$Lambda$6.lambdaFactory$(this));
    }

    void onCloseClick(View view) {
        ReboundAnimUtils.play(closeButton, DialogFragment$$Lambda$7.lambdaFactory$(this));
    }

    void afterConfirmAnimation() {
        if (type == 0) {
            EventBus.getDefault().post(new UseGprsEvent());
        } else if (type == 1) {
            // For example, the quit question (cancel shown) posts CancelLoadingEvent(true), and a
            // failure dialog without cancel posts ExitLoadingEvent.
            EventBus.getDefault().post(showCancel ? new CancelLoadingEvent(true) : new ExitLoadingEvent());
        }
        afterCloseAnimation();
    }

    void afterCancelAnimation() {
        if (type == 1) {
            // Only type 1 answers a cancel, with CancelLoadingEvent(false), meaning stay.
            EventBus.getDefault().post(new CancelLoadingEvent(false));
        }
        afterCloseAnimation();
    }

    void afterCloseAnimation() {
        // Confirm and cancel both end here, so each of them closes the dialog.
        close();
    }
}
