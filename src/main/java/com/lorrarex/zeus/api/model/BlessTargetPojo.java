package com.lorrarex.zeus.api.model;

/**
 * A kind of blessing to send: its name and the bless type the video is made with.
 */
public class BlessTargetPojo {
    private final String name;
    private final int type;

    public BlessTargetPojo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
