/*
 * Retrofit callback for the media-token request that finishes sharing a lips clip. On success, if
 * the fragment is still attached, it stores the selected item id, lips key and media key, reports
 * full progress, and posts finishUpload. finishUpload closes the upload dialog, builds both share
 * links, sends the share unless it was cancelled, and reports it. On failure it marks the share
 * cancelled and closes the dialog.
 */
package com.lorrarex.zeus.fragment;

import android.os.Handler;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.MediaToken;
import com.lorrarex.zeus.event.PercentEvent;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.utils.ByteEncrypt;
import com.lorrarex.zeus.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PreviewLipsFragment$19 implements Callback<MediaToken> {
    final /* synthetic */ PreviewLipsFragment this$0;
    final /* synthetic */ ShareType val$shareType;
    final /* synthetic */ String val$text;

    PreviewLipsFragment$19(PreviewLipsFragment this$0, ShareType shareType, String str) {
        this.this$0 = this$0;
        this.val$shareType = shareType;
        this.val$text = str;
    }

    @Override
    public void success(MediaToken mediaToken, Response response) {
        // With no activity the fragment is detached, so the whole success path is skipped,
        // including clearing uploading and posting finishUpload.
        if (this.this$0.getActivity() != null) {
            this.this$0.uploading = false;
            if (this.this$0.mediaAdapter != null) {
                // When the adapter has no selected item, -1 is stored as the id.
                this.this$0.selectedItemId = this.this$0.mediaAdapter.getSelectedItem() != null ? this.this$0.mediaAdapter.getSelectedItem().getId() : -1;
            }
            this.this$0.lipsKey = this.this$0.lipsItem.getKey();
            this.this$0.mediaKey = mediaToken.getMediaKey();
            EventBus.getDefault().post(new PercentEvent(1.0d));
            // new Handler() uses the current thread's looper, so finishUpload runs only after this
            // success callback has returned.
            new Handler().post(PreviewLipsFragment$19$$Lambda$1.lambdaFactory$(this, mediaToken, this.val$shareType, this.val$text));
        }
    }

    final void finishUpload(MediaToken mediaToken, ShareType shareType, String text) {
        // The dialog is removed only when it is still added, and progress is reset to 0 first.
        // commitAllowingStateLoss lets the removal go through even after the state has been saved.
        if (this.this$0.uploadDialog != null && this.this$0.uploadDialog.isAdded()) {
            EventBus.getDefault().post(new PercentEvent(0.0d));
            this.this$0.getFragmentManager().beginTransaction().remove(this.this$0.uploadDialog).commitAllowingStateLoss();
        }
        // mediaKey becomes the v parameter and the encrypted lips image becomes the i parameter,
        // appended to the token's share URL followed by "s?".
        this.this$0.shareUrl = mediaToken.getShareUrl() + "s?v=" + this.this$0.mediaKey + "&i=" + ByteEncrypt.encrypt(this.this$0.lipsItem.getImage()) + "&c=qihoo&o=android";
        // Same key and encrypted image, but laid out as slash-separated path segments after "s/"
        // on the token's Weibo share URL.
        this.this$0.weiboShareUrl = mediaToken.getWeiboShareUrl() + "s/" + this.this$0.mediaKey + "/" + ByteEncrypt.encrypt(this.this$0.lipsItem.getImage()) + "/qihoo/android/WB";
        // When the share is cancelled, only sendToPlatform is skipped. Both URLs are still built
        // and the share is still reported below.
        if (!this.this$0.shareCancelled) {
            PreviewLipsFragment.sendToPlatform(this.this$0, shareType, text);
        }
        // The share is reported with a fixed first argument of 2, the share type's enum name, the
        // share tag and the actor. The result goes to PreviewLipsFragment$19$1.
        DataClient.commonDataService.reportShare(2, this.this$0.mediaKey, this.this$0.lipsItem.getImage(), shareType.name(), this.this$0.shareTag, this.this$0.lipsItem.getActor(), new PreviewLipsFragment$19$1(this));
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // Unlike success, these flags are set even when the fragment is detached. Only the dialog
        // removal checks for an activity.
        this.this$0.uploading = false;
        ToastUtil.show(R.string.uploading_failed);
        this.this$0.shareCancelled = true;
        if (this.this$0.getActivity() != null && this.this$0.uploadDialog != null && this.this$0.uploadDialog.isAdded()) {
            this.this$0.getFragmentManager().beginTransaction().remove(this.this$0.uploadDialog).commitAllowingStateLoss();
        }
    }
}
