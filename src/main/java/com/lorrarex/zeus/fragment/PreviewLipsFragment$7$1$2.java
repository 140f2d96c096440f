/*
 * Callback for the frame-capture step, used when user info is present, that builds a personalised
 * end card. On success, if the fragment is attached, it fills in the avatar, nickname, nickname
 * pinyin and actor, and hides two capture views. It then posts captureEndCard, which scales the
 * card to 640x360, saves it as a PNG, and passes it to FFmpeg with the paths, muted flag and type.
 */
package com.lorrarex.zeus.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.FFmpegUtils;
import com.lorrarex.zeus.utils.FileUtils;
import com.github.promeg.pinyinhelper.Pinyin;

class PreviewLipsFragment$7$1$2 implements Callback<String> {
    final /* synthetic */ PreviewLipsFragment$7$1 this$1;
    final /* synthetic */ String val$path;

    PreviewLipsFragment$7$1$2(PreviewLipsFragment$7$1 this$1, String str) {
        this.this$1 = this$1;
        this.val$path = str;
    }

    @Override
    public void onSuccess(String s) {
        // A detached fragment has no activity, so the views are not touched and captureEndCard is
        // never posted.
        if (this.this$1.this$0.fragment.getActivity() != null) {
            this.this$1.this$0.fragment.avatarView.setImageURI(Uri.parse(s));
            this.this$1.this$0.fragment.nameText.setText(Config.getNickname());
            // A nickname made only of whitespace skips the pinyin line, and pinyinText keeps its
            // previous text.
            if (!TextUtils.isEmpty(Config.getNickname().trim())) {
                String pinyin = "";
                for (char c : Config.getNickname().toCharArray()) {
                    // Each char is converted on its own and appended with no separator, so a
                    // two-character nickname gives two syllables joined directly.
                    pinyin = pinyin + Pinyin.toPinyin(c);
                }
                this.this$1.this$0.fragment.pinyinText.setText(pinyin);
            }
            String string = this.this$1.this$0.fragment.lipsItem.getActor();
            // Gone, so both views take no space in the captured card.
            this.this$1.this$0.fragment.firstCaptureHiddenView.setVisibility(View.GONE);
            this.this$1.this$0.fragment.secondCaptureHiddenView.setVisibility(View.GONE);
            this.this$1.this$0.fragment.actorText.setText(string);
            // This is posted to the current thread's looper, so captureEndCard runs after the view
            // updates above rather than inside this call.
            new Handler().post(PreviewLipsFragment$7$1$2$$Lambda$1.lambdaFactory$(this, this.val$path, this.this$1.val$output, this.this$1.this$0.muted, this.this$1.this$0.type));
        }
    }

    // Renders the end card view to an image and hands it to FFmpeg.
    final void captureEndCard(String input, String path, boolean muted, ShareType type) {
        this.this$1.this$0.fragment.endCardView.setDrawingCacheEnabled(true);
        // The image is scaled with filtering to a fixed 640x360 whatever the view's size.
        // getDrawingCache relies on the drawing cache being enabled just above.
        Bitmap bitmap = Bitmap.createScaledBitmap(this.this$1.this$0.fragment.endCardView.getDrawingCache(), 640, 360, true);
        // The PNG is named with the current time in milliseconds and saved to the temp directory.
        // The new callback carries input, path, muted and type on to the image-to-video step.
        FFmpegUtils.imageToVideo(this.this$1.this$0.fragment.getActivity(), FileUtils.saveBitmap(bitmap, DirManager.getTempDir(), System.currentTimeMillis() + ".png", 50), new PreviewLipsFragment$7$1$2$1(this, input, path, muted, type));
    }

    @Override
    public void onFailure(String s) {
        // Only the loading indicator is dismissed, and this callback starts no further step.
        this.this$1.this$0.fragment.dismissLoading();
    }
}
