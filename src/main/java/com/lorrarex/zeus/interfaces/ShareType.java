package com.lorrarex.zeus.interfaces;

/**
 * The platforms a video or GIF can be shared to, with the package of the app that takes the share
 * (OTHER: any app the user picks).
 */
public enum ShareType {
    WECHAT("com.tencent.mm"), MOMENTS("com.tencent.mm"), QQ("com.tencent.mobileqq"), QZONE("com.qzone"),
    WEIBO("com.sina.weibo"), OTHER(null);

    public final String packageName;

    ShareType(String packageName) {
        this.packageName = packageName;
    }
}
