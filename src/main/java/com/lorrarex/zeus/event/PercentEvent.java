/*
 * One immutable progress value; for example, 0.25 after a quarter of the upload.
 */
package com.lorrarex.zeus.event;

/**
 * Upload progress, 0 to 1.
 */
public class PercentEvent {
    private final double percent;

    public PercentEvent(double percent) {
        this.percent = percent;
    }

    public double getPercent() {
        return percent;
    }
}
