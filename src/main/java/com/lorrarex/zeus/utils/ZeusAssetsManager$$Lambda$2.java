/*
 * Shared Runnable whose run loads the local similarity file through
 * ZeusAssetsManager.loadLocalSimilarityFile.
 */
package com.lorrarex.zeus.utils;

final /* synthetic */ class ZeusAssetsManager$$Lambda$2 implements Runnable {
    /**
     * Nothing is captured, so this one instance serves every caller of lambdaFactory$.
     */
    private static final ZeusAssetsManager$$Lambda$2 instance = new ZeusAssetsManager$$Lambda$2();

    private ZeusAssetsManager$$Lambda$2() {
    }

    public static Runnable lambdaFactory$() {
        return instance;
    }

    @Override
    public void run() {
        ZeusAssetsManager.loadLocalSimilarityFile();
    }
}
