package com.lorrarex.zeus.api.model;

/**
 * Version and words of the bless objects the server offers.
 */
public class BlessObjectVersion {
    private int version;
    private String word;

    public int getVersion() {
        return version;
    }

    public String getWord() {
        return word;
    }
}
