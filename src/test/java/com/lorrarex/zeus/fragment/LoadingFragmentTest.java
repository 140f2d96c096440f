/*
 * Tests LoadingActivity's generating screen end to end on a 360×640 dp screen with native
 * graphics. start() cuts a sentence as the home screen would, and the resulting video is checked
 * by reading frames and durations through the ffmpeg and ffprobe tools. Further tests cover the
 * failure and quit dialogs, the subtitle image's scaling, the view being made again, and the
 * pruning of stored videos when the screen stops. close() destroys the screen after each test.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import com.lidroid.xutils.DbHelper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.LoadingActivity;
import com.lorrarex.zeus.activity.PreviewActivity;
import com.lorrarex.zeus.db.DownloadedVideo;
import com.lorrarex.zeus.event.CancelLoadingEvent;
import com.lorrarex.zeus.jieba.Jieba;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;
import com.lorrarex.zeus.utils.Config;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import de.greenrobot.event.EventBus;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class LoadingFragmentTest extends ZeusTest {
    private ActivityController<LoadingActivity> controller;

    /**
     * Starts generating as the home screen does for the sentence.
     */
    private LoadingFragment start(String sentence) {
        // A plain activity launches LoadingActivity.start, and the intent it records builds the
        // real screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingActivity.start(home, Jieba.cut(sentence), Jieba.getKeywords(sentence), Jieba.getKeywords(sentence), 0, 0);
        controller = Robolectric.buildActivity(LoadingActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        // The first fragment of the screen is taken to be the LoadingFragment.
        return (LoadingFragment) controller.get().getFragmentManager().getFragments().get(0);
    }

    /**
     * Destroys the screen, so that its background work ends with the test.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).start();
        // Standard output is read fully before waiting, so a full pipe cannot stall the process;
        // any non-zero exit fails the test.
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    /**
     * The pixels of the frame at the time that are unlike its top-left one, in its top and its bottom third.
     */
    private static int[] marks(String video, double time) throws Exception {
        // A single frame comes out as raw rgb24, three bytes a pixel.
        byte[] frame = run("ffmpeg", "-v", "error", "-ss", "" + time, "-i", video, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-");
        int[] marks = new int[2];
        // The loop takes the frame as 640 × 360 pixels: indexes below 640 × 120 are the top third,
        // those from 640 × 240 on the bottom third, and the middle third is skipped.
        for (int i = 0; i < 640 * 360; i++) {
            int diff = Math.abs(frame[i * 3] - frame[0]) + Math.abs(frame[i * 3 + 1] - frame[1])
                    + Math.abs(frame[i * 3 + 2] - frame[2]);
            // A pixel counts when its three channel differences from the first pixel add up to
            // more than 90.
            if (diff > 90 && (i < 640 * 120 || i >= 640 * 240)) {
                marks[i < 640 * 120 ? 0 : 1]++;
            }
        }
        return marks;
    }

    private boolean dialogShown() {
        return controller.get().getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment);
    }

    @Test
    public void partsMakeSubtitledVideoWithNameCardForPreview() throws Exception {
        Config.setNickname("小明");
        LoadingFragment fragment = start("小狗追着球跑，猫咪睡觉");
        // Generating can take up to 120 s before the preview activity is started.
        Start.waitFor(() -> Shadows.shadowOf(controller.get()).peekNextStartedActivity() != null, 120);
        Intent preview = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String video = preview.getStringExtra("videoPath");
        // the clips: 小狗, 追着 (1.2 s), 球, 跑 (repeat clips, 1.6 s cut to their first halves), 猫咪, 睡觉; the card 1.65 s
        double duration = Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries",
                "format=duration", "-of", "csv=p=0", video)).trim());
        assertEquals(8.05, duration, 0.5);
        // over the first and last clip of each part (one colour each) its subtitle shows, in the bottom third only
        for (double time : new double[]{0.4, 3.6, 4.4, 6.0}) {
            int[] marks = marks(video, time);
            // At each sampled time the top third stays plain, and the bottom third has more than
            // 200 subtitle pixels.
            assertEquals(0, marks[0]);
            assertTrue(time + " s: subtitle pixels " + marks[1], marks[1] > 200);
        }
        // the card with the name ends it
        assertTrue(marks(video, 7.2)[0] > 200);
        assertEquals("XIAOMING", fragment.pinyinText.getText().toString());
        // the loading screen's percent, bar, label, Stop and stage lines lie whole on it, clear of its right edge
        assertEquals("100%", fragment.percentText.getText().toString());
        for (View view : new View[]{fragment.percentText, fragment.progressBar, fragment.labelText, fragment.startButton,
                fragment.recyclerView, fragment.stageLayout}) {
            Rect rect = new Rect();
            // Each view must be visible with its full height and end left of 360, the screen width
            // in pixels at this density.
            assertTrue(view.getGlobalVisibleRect(rect) && rect.height() == view.getHeight() && rect.right < 360);
        }
        assertNotNull(preview.getStringExtra("thumbPath"));
        List<DownloadedVideo> saved = DbHelper.getInstance().getDbUtils().findAll(Selector.from(DownloadedVideo.class));
        // The video is also recorded as a DownloadedVideo row.
        assertTrue(saved.stream().anyMatch(v -> video.equals(v.getPath())));

        // the preview shares it: the upload equals the video and the link carries its key
        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        shown.findViewById(R.id.wechat).performClick();
        Start.waitFor(() -> Shadows.shadowOf(shown).peekNextStartedActivity() != null, 60);
        String link = Shadows.shadowOf(shown).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The upload's name is everything after "v=" in the shared link.
        File upload = new File(ZeusServer.DATA, "files/uploads/" + link.substring(link.indexOf("v=") + 2));
        assertArrayEquals(Files.readAllBytes(new File(video).toPath()), Files.readAllBytes(upload.toPath()));
    }

    @Test
    public void noClipsShowFailureDialog() throws Exception {
        // "！？" gives no clips, so the failure dialog shows with an empty video list and no quit
        // dialog.
        LoadingFragment fragment = start("！？");
        Start.waitFor(this::dialogShown, 30);
        assertTrue(fragment.videoContent.getList().isEmpty());
        assertNull(fragment.exitDialog);
    }

    @Test
    public void backShowsQuitDialogWhoseConfirmFinishes() {
        LoadingFragment fragment = start("你好");
        controller.get().onBackPressed();
        // Running the pending transactions completes the dialog's add before it is checked.
        controller.get().getFragmentManager().executePendingTransactions();
        assertTrue(fragment.exitDialog.isAdded());
        assertFalse(controller.get().isFinishing());
        // CancelLoadingEvent(true) is what confirms the quit and finishes the screen.
        EventBus.getDefault().post(new CancelLoadingEvent(true));
        assertTrue(controller.get().isFinishing());
    }

    /** On a dense screen a long part's subtitle is wider than the frame allows: it is shrunk, keeping its shape. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void wideSubtitleKeepsItsShape() throws Exception {
        LoadingFragment fragment = start("小狗追着球跑小狗追着球跑小狗追");
        File dir = new File(DirManager.getSubtitleDir());
        // The test waits for the first subtitle image to be written.
        Start.waitFor(() -> dir.list().length > 0, 60);
        byte[] png = Files.readAllBytes(dir.listFiles()[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        View text = fragment.subtitleText;
        assertTrue(text.getWidth() > image.getWidth());
        // The image must be narrower than the text view but keep its width-to-height ratio to
        // within 0.3.
        assertEquals((double) text.getWidth() / text.getHeight(), (double) image.getWidth() / image.getHeight(), 0.3);
    }

    @Test
    public void viewMadeAgainKeepsOneBlankRow() {
        LoadingFragment fragment = start("你好");
        int rows = fragment.recyclerView.getAdapter().getItemCount();
        FragmentManager manager = controller.get().getFragmentManager();
        // Detaching and attaching the fragment makes its view again; the adapter must keep the
        // same row count.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        assertEquals(rows, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void stopDeletesFilesPastNewest400() throws Exception {
        File dir = new File(DirManager.getVideoDir());
        // 401 stored videos get timestamps 1 to 401, one more than the 400 that are kept.
        for (int i = 1; i <= 401; i++) {
            File file = new File(dir, i + ".mp4");
            file.createNewFile();
            DownloadedVideo video = new DownloadedVideo();
            video.setPath(file.getPath());
            video.setTimestamp(i);
            DbHelper.getInstance().getDbUtils().save(video);
        }
        start("你好");
        // Stopping the screen deletes the oldest file, timestamp 1, and its row, and keeps the
        // newest 400.
        controller.pause().stop();
        assertFalse(new File(dir, "1.mp4").exists());
        assertTrue(new File(dir, "401.mp4").exists());
        assertEquals(400, DbHelper.getInstance().getDbUtils().findAll(Selector.from(DownloadedVideo.class)).size());
    }
}
