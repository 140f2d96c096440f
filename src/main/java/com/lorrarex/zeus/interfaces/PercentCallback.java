package com.lorrarex.zeus.interfaces;

/**
 * Progress of an upload, 0 to 1.
 */
public interface PercentCallback {
    void onPercent(double percent);
}
