package com.lorrarex.zeus.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.model.SubtitleMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

/**
 * The video work, done by the device's ffmpeg through FFmpegAndroid. Commands run one at a time
 * in the order given; their results come back on the main thread. Videos are made 640 x 360 with
 * H.264 and AAC, so that any of them can be joined. Times are sought after the input, decoding up
 * to them: short clips have no index to seek by.
 */
public final class FFmpegUtils {
    /**
     * Seconds of the ending after the clips.
     */
    static final double ENDING = 1.65;
    static final String SILENCE = "anullsrc=r=44100:cl=stereo";
    static final String[] ENCODE = {"-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac",
            "-ar", "44100", "-ac", "2"};

    /**
     * The result of concatMedia: the made file's path, or the error.
     */
    public interface ConcatMediaCallback {
        void onConcatDone(String path);

        void onConcatError(Throwable throwable);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Queue<Runnable> queue = new ArrayDeque<>();
    private static boolean running = false;
    private static Context owner;

    static File binary() {
        return new File(ZeusApplication.getContext().getFilesDir(), "ffmpeg");
    }

    /**
     * The binary is in place in the app's files dir.
     */
    public static boolean isLoaded() {
        return binary().canExecute();
    }

    public static boolean isLoading() {
        return false;
    }

    /**
     * Runs one command after the ones queued before it.
     */
    public static void execute(String[] command, FFmpegExecuteResponseHandler responseHandler) {
        handler.post(() -> {
            if (owner != ZeusApplication.getContext()) {
                // the commands of an application that is gone report to nobody
                owner = ZeusApplication.getContext();
                queue.clear();
                running = false;
            }
            queue.add(() -> {
                // FFmpegAndroid's debug check, on its first use, keeps only FLAG_DEBUGGABLE of the app's flags: put them back
                int flags = owner.getApplicationInfo().flags;
                FFmpeg ffmpeg = FFmpeg.getInstance(owner);
                owner.getApplicationInfo().flags = flags;
                try {
                    ffmpeg.execute(command, new FFmpegExecuteResponseHandler() {
                        @Override
                        public void onSuccess(String message) {
                            responseHandler.onSuccess(message);
                        }

                        @Override
                        public void onProgress(String message) {
                            responseHandler.onProgress(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            responseHandler.onFailure(message);
                        }

                        @Override
                        public void onStart() {
                            responseHandler.onStart();
                        }

                        @Override
                        public void onFinish() {
                            responseHandler.onFinish();
                            next();
                        }
                    });
                } catch (FFmpegCommandAlreadyRunningException e) {
                    responseHandler.onFailure(e.getMessage());
                    next();
                }
            });
            if (!running) {
                next();
            }
        });
    }

    private static void next() {
        Runnable command = queue.poll();
        running = command != null;
        if (running) {
            command.run();
        }
    }

    /**
     * The command line: overwriting, never reading the console, then the parts (strings, numbers,
     * arrays of them) in order.
     */
    static String[] args(Object... parts) {
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-nostdin"));
        add(args, parts);
        return args.toArray(new String[0]);
    }

    private static void add(List<String> args, Object part) {
        if (part instanceof Object[]) {
            for (Object item : (Object[]) part) {
                add(args, item);
            }
        } else {
            args.add(String.valueOf(part));
        }
    }

    /**
     * Makes output with the parts; the callback gets the output's path, or ffmpeg's log on failure.
     */
    static void run(String output, Callback<String> callback, Object... parts) {
        execute(args(parts, output), new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String message) {
                callback.onSuccess(output);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    private static String newFile(String dir, String suffix) {
        return dir + System.currentTimeMillis() + suffix;
    }

    public static void cutVideo(String input, String output, int startMs, int durationMs, Callback<String> callback) {
        run(output, callback, "-i", input, "-ss", startMs / 1000.0, "-t", durationMs / 1000.0, ENCODE);
    }

    /**
     * The ending: the clip's last frame, held and faded to black, without sound.
     */
    public static void makeEnding(Activity activity, String clip, double duration, Callback<String> callback) {
        run(newFile(DirManager.getVideoDir(), "ending.mp4"), callback, "-i", clip, "-f", "lavfi", "-i", SILENCE, "-map",
                "0:v", "-map", "1:a", "-t", ENDING, "-vf", "trim=start=" + Math.max(0, duration - 0.2)
                        + ",setpts=PTS-STARTPTS,trim=end_frame=1,tpad=stop_mode=clone:stop_duration=" + ENDING
                        + ",scale=640:360,setsar=1,fade=t=out:st=0.6:d=1", ENCODE);
    }

    /**
     * Joins the videos, picture and sound, into a new file in the dir.
     */
    public static void concat(List<String> videos, String dir, Callback<String> callback) {
        List<Object> parts = new ArrayList<>();
        StringBuilder scale = new StringBuilder();
        StringBuilder join = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            parts.add(new String[]{"-i", videos.get(i)});
            scale.append('[').append(i).append(":v]scale=640:360,setsar=1,fps=25[v").append(i).append("];");
            join.append("[v").append(i).append("][").append(i).append(":a]");
        }
        parts.add(new String[]{"-filter_complex", scale + join.toString() + "concat=n=" + videos.size() + ":v=1:a=1[v][a]",
                "-map", "[v]", "-map", "[a]"});
        parts.add(ENCODE);
        run(newFile(dir, ".mp4"), callback, parts.toArray());
    }

    public static void captureFrame(String video, double time, Callback<String> callback) {
        run(newFile(DirManager.getCoverDir(), ".png"), callback, "-i", video, "-ss", Math.max(0, time), "-frames:v", 1);
    }

    /**
     * The image as the ending, without sound.
     */
    public static void imageToVideo(Activity activity, String image, Callback<String> callback) {
        run(newFile(DirManager.getVideoDir(), "card.mp4"), callback, "-loop", 1, "-i", image, "-f", "lavfi", "-i",
                SILENCE, "-t", ENDING, "-vf", "scale=640:360,setsar=1", ENCODE);
    }

    /**
     * Lays each subtitle image, centred at the bottom, over the video for its length of time, one
     * after another.
     */
    public static void addSubtitles(String video, List<SubtitleMessage> subtitles, String output, List<Double> lengths,
                                    FFmpegExecuteResponseHandler responseHandler) {
        List<Object> parts = new ArrayList<>(Arrays.asList("-i", video));
        StringBuilder filter = new StringBuilder();
        double start = 0;
        for (int i = 0; i < subtitles.size(); i++) {
            SubtitleMessage subtitle = subtitles.get(i);
            parts.add(new String[]{"-i", subtitle.getImagePath()});
            double end = start + lengths.get(i);
            filter.append(i == 0 ? "[0:v]" : "[s" + i + "]").append('[').append(i + 1).append(":v]overlay=x=(W-")
                    .append(subtitle.getWidth()).append(")/2:y=H-").append(subtitle.getHeight())
                    .append("-16:enable='between(t,").append(start).append(',').append(end).append(")'[s")
                    .append(i + 1).append("];");
            start = end;
        }
        parts.add(new String[]{"-filter_complex", filter.substring(0, filter.length() - 1), "-map",
                "[s" + subtitles.size() + "]", "-map", "0:a"});
        parts.add(ENCODE);
        parts.add(output);
        execute(args(parts.toArray()), responseHandler);
    }

    /**
     * The video's picture with the audio as its sound, as long as the shorter of them.
     */
    public static void concatMedia(String video, String audio, ConcatMediaCallback callback) {
        run(newFile(DirManager.getVideoDir(), "lips.mp4"), new Callback<String>() {
            @Override
            public void onSuccess(String path) {
                callback.onConcatDone(path);
            }

            @Override
            public void onFailure(String log) {
                callback.onConcatError(new IOException(log));
            }
        }, "-i", video, "-i", audio, "-map", "0:v", "-map", "1:a", "-shortest", ENCODE);
    }

    /**
     * The video made smaller for the upload, without its sound when muted.
     */
    public static void compress(String input, String output, boolean muted, Callback<String> callback) {
        run(output, callback, "-i", input, muted ? "-an" : new Object[0], "-crf", 32, ENCODE);
    }

    /**
     * Lays the picture, stretched to the GIF's size, over each frame of the GIF: a new GIF in the
     * dir, with a palette made for it.
     */
    public static void addPictureToGif(String gif, String picture, String dir, Callback<String> callback) {
        run(newFile(dir, ".gif"), callback, "-i", gif, "-i", picture, "-filter_complex",
                "[1:v][0:v]scale2ref[p][g];[g][p]overlay,split[a][b];[a]palettegen[c];[b][c]paletteuse");
    }
}
