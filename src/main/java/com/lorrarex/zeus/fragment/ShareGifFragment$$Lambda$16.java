package com.lorrarex.zeus.fragment;

/**
 * Runnable holding one ShareGifFragment; running it calls saveToGallery on that fragment, on whichever
 * thread runs it.
 */
final /* synthetic */ class ShareGifFragment$$Lambda$16 implements Runnable {
    private final ShareGifFragment arg$1;

    private ShareGifFragment$$Lambda$16(ShareGifFragment shareGifFragment) {
        this.arg$1 = shareGifFragment;
    }

    public static Runnable lambdaFactory$(ShareGifFragment shareGifFragment) {
        return new ShareGifFragment$$Lambda$16(shareGifFragment);
    }

    @Override
    public void run() {
        this.arg$1.saveToGallery();
    }
}
