/*
 * Drives the video preview screen with real MP4s made by ffmpeg: playback control and back
 * navigation, a share that uploads the file to the server replacement and sends its link, and
 * refused uploads. Each test opens the screen through PreviewActivity.start. share() performs the
 * share press and the swallowed back press that both share tests rely on, and returns the progress
 * label for later checks.
 */
package com.lorrarex.zeus.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

public class PreviewActivityTest extends ZeusTest {
    private Intent sent;

    /** A real MP4 of the given frame size, 2 s long, made with ffmpeg: 160x120 is 180 KB, 640x480 1.2 MB. */
    private static File video(String size) throws Exception {
        // Named by size, so a later call with the same size overwrites the earlier file, which -y
        // allows.
        File file = new File(ZeusApplication.getContext().getFilesDir(), size + ".mp4");
        // testsrc2 is ffmpeg's built-in test pattern; -t 2 cuts it to two seconds and -q:v 1 asks
        // the mpeg4 encoder for its highest quality.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc2=size=" + size,
                "-t", "2", "-c:v", "mpeg4", "-q:v", "1", file.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return file;
    }

    private static PreviewActivity preview(File video) {
        // A plain activity is the caller, so the intent PreviewActivity.start builds can be read
        // back and used to launch the preview with exactly those extras.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewActivity.start(from, video.getPath(), null, "hello", 0, "");
        return Robolectric.buildActivity(PreviewActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private TextView share(PreviewActivity activity) {
        activity.findViewById(R.id.wechat).performClick();
        // Runs the click's fragment transaction now, so the upload dialog and its percent label
        // exist before the back press.
        activity.getFragmentManager().executePendingTransactions();
        // back is swallowed while the upload runs
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        return activity.findViewById(R.id.percent_text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewPlaysAndBackGoesHome() throws Exception {
        File video = video("160x120");
        PreviewActivity activity = preview(video);
        ShadowVideoView player = Shadows.shadowOf((VideoView) activity.findViewById(R.id.video));
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // measured natively, the five share labels fit on one line each
        for (int id : new int[]{R.id.wechat_label, R.id.moments_label, R.id.qq_label, R.id.qzone_label, R.id.weibo_label}) {
            assertEquals(1, ((TextView) activity.findViewById(id)).getLineCount());
        }
        // A tap on the playing video pauses it, and replay starts it again.
        activity.findViewById(R.id.video).performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        activity.findViewById(R.id.replay).performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        activity.onBackPressed();
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The video crosses qiniu's threshold, so it goes up in blocks (the generation test's small one in one form). */
    @Test
    public void shareUploadsTheVideoAndSendsItsLink() throws Exception {
        File video = video("640x480");
        PreviewActivity activity = preview(video);
        TextView percent = share(activity);
        // sent is assigned inside the condition because the shadow hands out each started intent
        // only once.
        Start.waitFor(() -> (sent = Shadows.shadowOf(activity).getNextStartedActivity()) != null, 30);
        // The label keeps its last text after its dialog has gone, so it still reads as a whole
        // percentage, such as 42%.
        assertTrue(percent.getText().toString().matches("\\d+%"));
        assertNull(activity.findViewById(R.id.percent_text));
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        String link = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith("http://content.example/s?v="));
        // The key is everything after v=; a link ending in ?v=abc gives abc, the name under which
        // the upload is stored.
        String key = link.substring(link.indexOf("v=") + 2);
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(ZeusServer.DATA, "files/uploads/" + key).toPath()));
        File reports = new File(ZeusServer.DATA, "share/reports.txt");
        // The share report is written apart from the send, so the check polls until the report
        // names the key.
        Start.waitFor(() -> reports.exists() && new String(readAll(reports)).contains(key), 10);
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            // Turns the checked exception into an AssertionError, so a failed read fails the test
            // from inside the wait condition.
            throw new AssertionError(e);
        }
    }

    /** An expired token refuses the upload; a ttl that is no number fails the token request itself. */
    @Test
    public void refusedUploadShowsTheToast() throws Exception {
        try {
            // Each value runs a whole preview and share on a freshly made video of the same name.
            for (String ttl : new String[]{"-60", "none"}) {
                System.setProperty("zeus.token.ttl", ttl);
                // Clears the previous round's toast so that it cannot satisfy this round's wait.
                ShadowToast.reset();
                PreviewActivity activity = preview(video("160x120"));
                share(activity);
                // String.valueOf turns a missing toast into text that never matches, so the wait
                // keeps polling.
                Start.waitFor(() -> "Uploading failed, try again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 30);
                assertNull(activity.findViewById(R.id.percent_text));
                // No intent was started, so nothing was sent.
                assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            // Removes the ttl override so later tests run without it.
            System.clearProperty("zeus.token.ttl");
        }
    }
}
