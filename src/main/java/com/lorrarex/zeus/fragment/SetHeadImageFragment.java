/*
 * Shows the current avatar, then registers with the hosting BaseActivity for back presses and with
 * EventBus for events. onDestroyView undoes both, so the host must be a BaseActivity.
 * onActivityResult turns a camera or album result into a bitmap, scales it to 200 by 200, writes
 * it as head.png in the avatar directory and uploads it with DataClient.fetchData. Progress
 * travels as PercentEvent to onEventMainThread. The upload's media key goes to changeAvatar, and
 * the returned URL is stored in Config, shown here and broadcast as AuthSuccessEvent.
 */
package com.lorrarex.zeus.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.BaseActivity;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.MediaToken;
import com.lorrarex.zeus.event.AuthSuccessEvent;
import com.lorrarex.zeus.event.PercentEvent;
import com.lorrarex.zeus.interfaces.OnBackPressedListener;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import rx.schedulers.Schedulers;

/**
 * The user's head image, over the home screen: a camera photo or an album picture is uploaded with
 * its percent shown, saved as the avatar on the server and here, and shown here and on the home.
 */
public class SetHeadImageFragment extends Fragment {
    /**
     * Request codes that tell the two results apart: any code other than CAMERA is read as an
     * album pick.
     */
    static final int CAMERA = 1;
    static final int ALBUM = 2;
    private OnBackPressedListener backListener;
    private SimpleDraweeView headImage;
    private TextView percentText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_set_head_image, container, false);
        root.setOnClickListener(SetHeadImageFragment$$Lambda$2.lambdaFactory$(this));
        root.findViewById(R.id.camera).setOnClickListener(SetHeadImageFragment$$Lambda$3.lambdaFactory$(this));
        root.findViewById(R.id.album).setOnClickListener(SetHeadImageFragment$$Lambda$4.lambdaFactory$(this));
        headImage = (SimpleDraweeView) root.findViewById(R.id.head_image);
        headImage.setImageURI(Uri.parse(Config.getAvatarUrl()));
        percentText = (TextView) root.findViewById(R.id.percent);
        // Kept in a field so the same listener instance can be removed in onDestroyView.
        backListener = SetHeadImageFragment$$Lambda$1.lambdaFactory$(this);
        ((BaseActivity) getActivity()).addOnBackPressedListener(backListener);
        // Registration follows the view's lifetime, so percent events only arrive while
        // percentText exists.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(backListener);
        EventBus.getDefault().unregister(this);
    }

    boolean handleBackPressed() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        return true;
    }

    void onViewClicked(View view) {
        handleBackPressed();
    }

    void onCameraClicked(View view) {
        ReboundAnimUtils.animate(view, SetHeadImageFragment$$Lambda$7.lambdaFactory$(this));
    }

    void onAlbumClicked(View view) {
        ReboundAnimUtils.animate(view, SetHeadImageFragment$$Lambda$8.lambdaFactory$(this));
    }

    /**
     * The camera button's rebound ended: takes a photo.
     */
    void handleReboundStart() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
    }

    /**
     * The album button's rebound ended: picks a picture.
     */
    void handleReboundEnd() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result is dropped without a message.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == CAMERA) {
            // A capture intent without an output URI returns a small bitmap in the "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else {
            // try-with-resources closes the stream. An IOException leaves bitmap null, and the
            // toast below reports it.
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            ToastUtil.show(R.string.head_image_failed);
            return;
        }
        // The size is fixed regardless of aspect ratio, so a 400x300 picture becomes 200x200.
        String path = FileUtils.saveBitmap(Bitmap.createScaledBitmap(bitmap, 200, 200, true), DirManager.getAvatarDir(), "head.png", 100);
        // Shows 0% at once, before the upload reports any progress.
        updatePercent(0);
        DataClient.fetchData(path, new Callback<MediaToken>() {
            @Override
            public void success(MediaToken token, Response response) {
                // changeAvatar runs on the io scheduler, so both of its outcomes are posted to the
                // main looper before touching views.
                DataClient.userDataService.changeAvatar(token.getMediaKey()).subscribeOn(Schedulers.io()).subscribe(url -> {
                    Config.setAvatarUrl(url);
                    new Handler(Looper.getMainLooper()).post(SetHeadImageFragment$$Lambda$6.lambdaFactory$(SetHeadImageFragment.this));
                }, error -> new Handler(Looper.getMainLooper()).post(() -> failure(null)));
            }

            @Override
            public void failure(RetrofitError error) {
                percentText.setText("");
                ToastUtil.show(R.string.head_image_failed);
            }
        }, SetHeadImageFragment$$Lambda$5.lambdaFactory$());
    }

    /**
     * Static and bus-based, so it needs no fragment instance and may be called from any thread;
     * delivery to views happens in onEventMainThread.
     */
    static void updatePercent(double percent) {
        EventBus.getDefault().post(new PercentEvent(percent));
    }

    public void onEventMainThread(PercentEvent event) {
        // The percent is a fraction: 0.375 shows as "37%" because the cast truncates 37.5.
        percentText.setText((int) (event.getPercent() * 100) + "%");
    }

    /**
     * Runs on the main looper after Config already holds the new URL, so all three uses read the
     * same value.
     */
    void refreshHeadImage() {
        percentText.setText("");
        headImage.setImageURI(Uri.parse(Config.getAvatarUrl()));
        EventBus.getDefault().post(new AuthSuccessEvent(Config.getAvatarUrl()));
    }
}
