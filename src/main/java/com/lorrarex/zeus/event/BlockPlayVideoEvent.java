package com.lorrarex.zeus.event;

/**
 * Something covers the home screen (true) or uncovers it (false).
 */
public class BlockPlayVideoEvent {
    private final boolean block;

    public BlockPlayVideoEvent(boolean block) {
        this.block = block;
    }

    public boolean isBlock() {
        return block;
    }
}
