package com.lorrarex.zeus.event;

/**
 * Asks the activity for a status bar colour; null restores the default.
 */
public class ChangeStatusBarEvent {
    private final Integer color;

    public ChangeStatusBarEvent(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
