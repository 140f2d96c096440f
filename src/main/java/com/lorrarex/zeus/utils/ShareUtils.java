package com.lorrarex.zeus.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.BaseResponse;
import com.lorrarex.zeus.api.model.MediaToken;
import com.lorrarex.zeus.event.PercentEvent;
import com.lorrarex.zeus.interfaces.PercentCallback;
import com.lorrarex.zeus.interfaces.ShareType;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The share path of every screen: uploads a file under an upload dialog fed with PercentEvents,
 * hands the stored file's link to the platform with Android's share intent and reports the share.
 */
public final class ShareUtils {
    private static final Callback<BaseResponse> REPORTED = new DataClient.DataListener<BaseResponse>() {
        @Override
        public void onData(BaseResponse data) {
        }

        @Override
        public void onTrueError() {
        }
    };

    /**
     * kind, image, tag and actor go to the share report as they are.
     */
    public static void share(Activity activity, Fragment dialog, String path, ShareType type, int kind, String image, String tag, String actor) {
        share(activity, dialog, path, type, kind, image, tag, actor, percent -> EventBus.getDefault().post(new PercentEvent(percent)));
    }

    /**
     * The same, the upload's percent going to progress.
     */
    public static void share(Activity activity, Fragment dialog, String path, ShareType type, int kind, String image, String tag, String actor, PercentCallback progress) {
        activity.getFragmentManager().beginTransaction().add(R.id.container, dialog).commitAllowingStateLoss();
        DataClient.fetchData(path, new Callback<MediaToken>() {
            @Override
            public void success(MediaToken token, Response response) {
                dismiss(activity, dialog);
                send(activity, type, type == ShareType.WEIBO ? token.getWeiboShareUrl() + "s/" + token.getMediaKey() : token.getShareUrl() + "s?v=" + token.getMediaKey());
                DataClient.commonDataService.reportShare(kind, token.getMediaKey(), image, type.name(), tag, actor, REPORTED);
            }

            @Override
            public void failure(RetrofitError error) {
                ToastUtil.show(R.string.uploading_failed);
                dismiss(activity, dialog);
            }
        }, progress);
    }

    public static void dismiss(Activity activity, Fragment dialog) {
        if (dialog.isAdded()) {
            activity.getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
    }

    /**
     * Shares the text to the type's app, or to the app the user picks when that one is missing.
     */
    public static void send(Activity activity, ShareType type, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent.setPackage(type.packageName));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(Intent.createChooser(intent.setPackage(null), null));
        }
    }
}
