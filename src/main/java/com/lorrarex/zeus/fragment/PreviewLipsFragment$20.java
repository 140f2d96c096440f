/*
 * Runs off the main thread: copies the file at path into the public Movies directory under its own
 * name, then posts a runnable built from path and the copy to the main looper. There handleFile
 * checks the copy, has the media scanner index it and shows a toast.
 */
package com.lorrarex.zeus.fragment;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * The save, off the main thread: copies the video into the gallery's movies, then tells on the
 * main thread whether the copy is whole.
 */
class PreviewLipsFragment$20 implements Runnable {
    final String path;

    PreviewLipsFragment$20(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), new File(path).getName());
        try {
            // Creates the Movies directory if it is absent.
            copy.getParentFile().mkdirs();
            FileUtils.copy(new File(path), copy);
        } catch (IOException e) {
            // A partial copy is deleted, so its length reads 0 and handleFile reports failure.
            copy.delete();
        }
        new Handler(Looper.getMainLooper()).post(PreviewLipsFragment$20$$Lambda$1.lambdaFactory$(this, path, copy));
    }

    final void handleFile(String path, File copy) {
        // Success needs a non-empty copy exactly as long as the source; a 0-byte source or a short
        // copy both toast saving_failed.
        if (copy.length() > 0 && copy.length() == new File(path).length()) {
            MediaScannerConnection.scanFile(ZeusApplication.getContext(), new String[]{copy.getPath()}, null, null);
            ToastUtil.show(R.string.video_saved);
        } else {
            ToastUtil.show(R.string.saving_failed);
        }
    }
}
