package com.lorrarex.zeus.fragment;

import com.lorrarex.zeus.interfaces.ShareType;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.FFmpegUtils;

/**
 * The making of a video to share: the lips video with the voice first; PreviewLipsFragment$7$1
 * goes on to the ending and the compress into a new file in the video dir.
 */
class PreviewLipsFragment$7 implements Runnable {
    final PreviewLipsFragment fragment;
    final boolean muted;
    final ShareType type;

    PreviewLipsFragment$7(PreviewLipsFragment fragment, boolean muted, ShareType type) {
        this.fragment = fragment;
        this.muted = muted;
        this.type = type;
    }

    @Override
    public void run() {
        FFmpegUtils.concatMedia(fragment.lipsItem.getFilePath(), fragment.audioPath,
                new PreviewLipsFragment$7$1(this, DirManager.getVideoDir() + System.currentTimeMillis() + "share.mp4"));
    }
}
