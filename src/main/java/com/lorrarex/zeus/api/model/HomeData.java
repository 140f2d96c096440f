package com.lorrarex.zeus.api.model;

/**
 * Home screen data: the topic picture.
 */
public class HomeData {
    private String newpic;

    public String getNewpic() {
        return newpic;
    }
}
