package com.lorrarex.zeus.utils;

import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.model.VideoMetaData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads video files with the device's ffmpeg, waiting for its answer.
 */
public final class VideoUtils {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");

    private static String ffmpeg(String... args) {
        List<String> command = new ArrayList<>();
        command.add(FFmpegUtils.binary().getPath());
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = FileUtils.read(process.getInputStream());
            process.waitFor();
            return output;
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    /**
     * The header's duration, or null when the file can't be read.
     */
    public static VideoMetaData getMetaData(String path) {
        Matcher matcher = DURATION.matcher(ffmpeg("-i", path));
        if (!matcher.find()) {
            return null;
        }
        double seconds = Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                + Double.parseDouble(matcher.group(3));
        return new VideoMetaData(Math.round(seconds * 1000));
    }

    /**
     * The first frame as an image of that name in the cover dir; null when it couldn't be made.
     */
    public static String createThumbnail(String path, String name) {
        File file = new File(DirManager.getCoverDir(), name);
        ffmpeg("-y", "-nostdin", "-i", path, "-frames:v", "1", file.getPath());
        return file.exists() ? file.getPath() : null;
    }
}
