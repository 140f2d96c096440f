package com.lorrarex.zeus.event;

/**
 * The recorded voice is ready at mergeAudioPath.
 */
public class MergeAudioEvent {
    private final String mergeAudioPath;

    public MergeAudioEvent(String mergeAudioPath) {
        this.mergeAudioPath = mergeAudioPath;
    }

    public String getMergeAudioPath() {
        return mergeAudioPath;
    }
}
