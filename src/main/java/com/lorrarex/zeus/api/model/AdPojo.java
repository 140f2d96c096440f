package com.lorrarex.zeus.api.model;

/**
 * An ad entry, also a row of the local ad table. type 5 entries show in the skills grid, lightest
 * weight first; an entry opens its app when installed, else its url.
 */
public class AdPojo {
    private int id;
    private int type;
    private int weight;
    private String image;
    private String name;
    private String des;
    private String packageName;
    private String url;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
