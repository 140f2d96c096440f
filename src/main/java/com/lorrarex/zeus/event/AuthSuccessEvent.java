package com.lorrarex.zeus.event;

/**
 * A login or a profile change; avatarPath is the new avatar, or empty to keep the saved one.
 */
public class AuthSuccessEvent {
    private final String avatarPath;

    public AuthSuccessEvent(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}
