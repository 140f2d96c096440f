package com.lorrarex.zeus.event;

/**
 * The user left a preview; type tells which one.
 */
public class PreviewBackEvent {
    private final int type;

    public PreviewBackEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
