package com.lorrarex.zeus.event;

/**
 * Asks the app to close; true leaves it with its background service running.
 */
public class ExitAppEvent {
    private final boolean exit;

    public ExitAppEvent(boolean exit) {
        this.exit = exit;
    }

    public boolean isExit() {
        return exit;
    }
}
