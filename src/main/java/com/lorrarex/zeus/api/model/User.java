package com.lorrarex.zeus.api.model;

/**
 * A logged-in user as the users server answers a login.
 */
public class User {
    private String id;
    private String token;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
