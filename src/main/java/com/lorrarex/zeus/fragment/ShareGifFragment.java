/*
 * Shows the made GIF from its "path" argument and wires fifteen views to fifteen click listeners,
 * matched by index. Platform clicks play the view's rebound animation, then hand the GIF's path,
 * stored address and words to ShareUtils through ShareGifFragment$8, with an UploadFragment as the
 * dialog during the upload. Save runs on the ThreadPool, copies the file into the public Pictures
 * folder, has the media scanner index it and posts a toast back to the UI thread. The mine view
 * opens the user's GIF list in GifGroupActivity.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.GifGroupActivity;
import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * The share panel of a made GIF: a share to each platform through the share path of every
 * screen, save to the gallery, and the way to the user's GIFs.
 */
public class ShareGifFragment extends Fragment {
    /**
     * path: the GIF's file; image: its stored address; words: the words on it.
     */
    public static ShareGifFragment newInstance(String path, String image, String words) {
        // The three values live in the arguments Bundle, not in fields, so Android restores them
        // when it recreates the fragment; every later read goes through getArguments().
        ShareGifFragment fragment = new ShareGifFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("image", image);
        args.putString("words", words);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_gif, container, false);
        ((ImageView) view.findViewById(R.id.image)).setImageURI(Uri.fromFile(new File(getArguments().getString("path"))));
        // Each view gets the listener at the same index in the array below, so both arrays must
        // keep the same length and order. Adding a view means adding its listener at the matching
        // position, or a click runs the wrong action.
        int[] ids = {R.id.back, R.id.wechat, R.id.moments, R.id.qq, R.id.qzone, R.id.weibo, R.id.wechat_label,
                R.id.moments_label, R.id.qq_label, R.id.qzone_label, R.id.weibo_label, R.id.more, R.id.save,
                R.id.share_panel, R.id.mine};
        View.OnClickListener[] listeners = {ShareGifFragment$$Lambda$1.lambdaFactory$(this),
                ShareGifFragment$$Lambda$2.lambdaFactory$(this), ShareGifFragment$$Lambda$3.lambdaFactory$(this),
                ShareGifFragment$$Lambda$4.lambdaFactory$(this), ShareGifFragment$$Lambda$5.lambdaFactory$(this),
                ShareGifFragment$$Lambda$6.lambdaFactory$(this), ShareGifFragment$$Lambda$7.lambdaFactory$(this),
                ShareGifFragment$$Lambda$8.lambdaFactory$(this), ShareGifFragment$$Lambda$9.lambdaFactory$(this),
                ShareGifFragment$$Lambda$10.lambdaFactory$(this), ShareGifFragment$$Lambda$11.lambdaFactory$(this),
                ShareGifFragment$$Lambda$12.lambdaFactory$(this), ShareGifFragment$$Lambda$13.lambdaFactory$(this),
                ShareGifFragment$$Lambda$14.lambdaFactory$(), ShareGifFragment$$Lambda$15.lambdaFactory$(this)};
        // findViewById returns null for an id missing from fragment_share_gif, so every id here
        // must exist in that layout or this loop throws a NullPointerException.
        for (int i = 0; i < ids.length; i++) {
            view.findViewById(ids[i]).setOnClickListener(listeners[i]);
        }
        return view;
    }

    /**
     * Shares to the platform once the pressed view springs back.
     */
    private void share(View view, ShareType type) {
        ReboundAnimUtils.play(view, ShareGifFragment$$Lambda$17.lambdaFactory$(this, type));
    }

    // back
    void onBackClick(View view) {
        // Goes through the activity's own back handling instead of removing this fragment
        // directly.
        getActivity().onBackPressed();
    }

    // the platforms' icons, then their labels, then every other app
    void onWechatClick(View view) {
        share(view, ShareType.WECHAT);
    }

    void onMomentsClick(View view) {
        share(view, ShareType.MOMENTS);
    }

    void onQqClick(View view) {
        share(view, ShareType.QQ);
    }

    void onQzoneClick(View view) {
        share(view, ShareType.QZONE);
    }

    void onWeiboClick(View view) {
        share(view, ShareType.WEIBO);
    }

    /**
     * The text labels under the icons share to the same platforms as the icons, so a tap on either
     * does the same thing.
     */
    void onWechatLabelClick(View view) {
        share(view, ShareType.WECHAT);
    }

    void onMomentsLabelClick(View view) {
        share(view, ShareType.MOMENTS);
    }

    void onQqLabelClick(View view) {
        share(view, ShareType.QQ);
    }

    void onQzoneLabelClick(View view) {
        share(view, ShareType.QZONE);
    }

    void onWeiboLabelClick(View view) {
        share(view, ShareType.WEIBO);
    }

    /**
     * OTHER carries no package name, so the user picks the receiving app.
     */
    void onMoreClick(View view) {
        share(view, ShareType.OTHER);
    }

    // save: the copy is made off the main thread
    void onSaveClick(View view) {
        ThreadPool.execute(ShareGifFragment$$Lambda$16.lambdaFactory$(this));
    }

    static void onSharePanelClick(View view) {
        // a click on the share panel's background does nothing; it only keeps it from the GIF
    }

    // mine
    static void onMineClick(ShareGifFragment fragment, View view) {
        // The method is static and takes the fragment as a parameter, so the listener passes the
        // fragment in.
        GifGroupActivity.show(fragment.getActivity(), new MyGifCreateFragment());
    }

    /**
     * Copies the GIF into the gallery's pictures.
     */
    void saveToGallery() {
        File gif = new File(getArguments().getString("path"));
        // The copy keeps the GIF's file name, so a GIF at files/temp/abc.gif lands at
        // Pictures/abc.gif. Two GIFs with the same name both aim at that one path.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), gif.getName());
        try {
            // Creates Pictures if it is missing. mkdirs returns false when the folder already
            // exists, and that result is ignored.
            copy.getParentFile().mkdirs();
            FileUtils.copy(gif, copy);
            // Without this scan, gallery apps may not list the new file until the system indexes
            // it on its own.
            MediaScannerConnection.scanFile(getActivity(), new String[]{copy.getPath()}, null, null);
            // This method runs on a pool thread, so both toasts are posted to the UI thread.
            getActivity().runOnUiThread(() -> ToastUtil.show(R.string.video_saved));
        } catch (IOException e) {
            getActivity().runOnUiThread(() -> ToastUtil.show(R.string.gif_save_failed));
        }
    }

    static void shareGif(ShareGifFragment fragment, ShareType type) {
        // run() is called directly, so the share starts on the caller's thread, not on the
        // ThreadPool.
        new ShareGifFragment$8(fragment, type).run();
    }
}
