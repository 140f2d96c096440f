package com.lorrarex.zeus.interfaces;

/**
 * The platforms a video or GIF can be shared to.
 */
public enum ShareType {
    WECHAT, MOMENTS, QQ, QZONE, WEIBO
}
