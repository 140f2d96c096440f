package com.lorrarex.zeus.event;

/**
 * The answer to the quit dialog of the generation: true quits, false stays.
 */
public class CancelLoadingEvent {
    private final boolean ok;

    public CancelLoadingEvent(boolean ok) {
        this.ok = ok;
    }

    public boolean isOk() {
        return ok;
    }
}
