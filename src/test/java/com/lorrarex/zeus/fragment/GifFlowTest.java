/*
 * Runs the GIF screens end to end with native graphics. One test picks a template, places words,
 * and checks the made GIF with ffprobe and ffmpeg, then shares it and lists, saves and deletes it.
 * The other pages through, selects and deletes the user's GIFs on the server replacement. start()
 * sets a per-run user, subscribes to upload progress and opens the group screen. mine() waits on
 * both the list and its data, and pull() feeds a drag as raw touch events.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.GifGroupActivity;
import com.lorrarex.zeus.event.PercentEvent;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;
import com.lorrarex.zeus.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifFlowTest extends ZeusTest {
    /**
     * A new name on each run keeps the server's per-user folder free of GIFs from earlier runs.
     */
    private final String user = "gif" + System.nanoTime();
    private GifGroupActivity activity;
    private Intent sent;
    /**
     * onEvent runs on whichever thread posts the event, so the list must allow writes from that
     * thread while the test reads it.
     */
    private final List<Double> percents = new CopyOnWriteArrayList<>();

    public void onEvent(PercentEvent event) {
        percents.add(event.getPercent());
    }

    private void start() throws Exception {
        // Set before the activity starts, so its requests use this user.
        Config.setUserId(user);
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(GifGroupActivity.class).setup().get();
        // Lets shown() and tap(int) act on this activity.
        screen = activity;
        RecyclerView groups = activity.findViewById(R.id.groups);
        Start.waitFor(() -> groups.getChildCount() > 1, 30);
    }

    private static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).start();
        // Reads all output before waiting, so a process that fills its pipe cannot block forever.
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    private static byte[] frame(String gif) throws Exception {
        // Gives the first frame as raw RGB, three bytes a pixel and row by row, so that two GIFs
        // can be compared byte for byte.
        return run("ffmpeg", "-v", "error", "-i", gif, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    private MyGifCreateFragment mine(int count) throws Exception {
        MyGifCreateFragment mine = (MyGifCreateFragment) shown();
        RecyclerView list = mine.pullToRefresh.getRefreshableView();
        // Both counts must match, because the list's children and the fragment's data can reach
        // the count at different times.
        Start.waitFor(() -> list.getChildCount() == count && mine.gifs.size() == count, 10);
        return mine;
    }

    /** A finger drawn over the view, from one height to another: a few pixels first, then the rest. */
    private static void pull(View view, float from, float to) {
        float step = Math.signum(to - from);
        // From 400 to 0 the step is -1 and the points are 400, 370, 340, 0 and 0: a down, three
        // moves, and an up at the end.
        float[] ys = {from, from + 30 * step, from + 60 * step, to, to};
        for (int i = 0; i < 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, ys[i], 0));
        }
    }

    @Test
    public void wordsMakeAGifThatIsSharedListedAndDeleted() throws Exception {
        start();
        RecyclerView groups = activity.findViewById(R.id.groups);
        tap(((ViewGroup) activity.findViewById(R.id.tags)).getChildAt(1));
        // Tag 1 narrows the groups to 3, and All brings back all 9.
        assertEquals(3, groups.getAdapter().getItemCount());
        tap(R.id.all);
        assertEquals(9, groups.getAdapter().getItemCount());
        tap(groups.getChildAt(1));
        tap(R.id.make);
        // Making with no words only shows a toast.
        assertEquals(activity.getString(R.string.gif_words_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.words)).setText("We are #1 at the party of the year");
        // Lets the words reach the text layer before they are dragged.
        ShadowLooper.idleMainLooper();
        View text = ((ViewGroup) activity.findViewById(R.id.text_layout)).getChildAt(0);
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // With the words at the layer's origin, the down at 5,5 stores offsets of 5 and 5. The
        // move to 1000,50 then asks for x 995, which is clamped to 320 minus the text's width,
        // putting the right edge at 320. It also asks for y 45, which lies inside the layer.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1000, 50, 0));
        // The height in the on-screen font, kept to compare after the GIF has been drawn.
        int height = text.getHeight();
        assertEquals(320, text.getX() + text.getWidth(), 0.1);
        assertEquals(45, text.getY(), 0.1);
        tap(R.id.make);
        Start.waitFor(() -> shown() instanceof ShareGifFragment, 60);
        // the words show in the font they are drawn with, taller here
        assertTrue(text.getHeight() > height);
        String path = shown().getArguments().getString("path");
        // ffprobe reports the codec and the counted frames: a GIF of five frames.
        assertEquals("gif,5", new String(run("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=codec_name,nb_read_frames", "-of", "csv=p=0", path)).trim());
        byte[] made = frame(path);
        byte[] template = frame(new File(ZeusServer.DATA, "files/gifs/00.gif").getPath());
        // the words, on their two lines in that font where they were dragged to (45 down a 320 x 240
        // layer): the pixels they change lie in rows 40 to 60 of the GIF, far more than in any other 20
        // rows but the second line's 60 to 80, which change far more than the rows below
        int[] changed = new int[6];
        // The frame is 160 by 120. Each pixel's row is i / 160 and its band of 20 rows is row /
        // 20; for example, pixel 8000 lies in row 50 and so in band 2.
        for (int i = 0; i < 160 * 120; i++) {
            int diff = 0;
            for (int c = 0; c < 3; c++) {
                diff += Math.abs((made[i * 3 + c] & 0xFF) - (template[i * 3 + c] & 0xFF));
            }
            // A pixel counts as changed when its three channel differences add up to more than
            // 200.
            changed[i / 160 / 20] += diff > 200 ? 1 : 0;
        }
        for (int band : new int[] {0, 1, 4, 5}) {
            assertTrue(changed[2] > 2 * changed[band] + 20);
        }
        assertTrue(changed[3] > 2 * changed[4] + 20);

        tap(R.id.wechat);
        Start.waitFor(() -> (sent = Shadows.shadowOf(activity).getNextStartedActivity()) != null, 30);
        // the upload's progress went to the upload dialog
        assertFalse(percents.isEmpty());
        String link = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The uploaded file, found by the key after v=, is byte for byte the GIF that was made.
        assertArrayEquals(read(new File(path)), read(new File(ZeusServer.DATA, "files/uploads/" + link.substring(link.indexOf("v=") + 2))));

        tap(R.id.mine);
        MyGifCreateFragment mine = mine(1);
        File stored = new File(ZeusServer.DATA, "files/mine/" + user + "/" + mine.gifs.get(0).getId() + ".gif");
        // The server keeps the made GIF in the user's folder, named by its id.
        assertArrayEquals(read(new File(path)), read(stored));
        tap(R.id.delete);
        // Delete with nothing selected only shows a toast.
        assertEquals(activity.getString(R.string.gif_select_first), ShadowToast.getTextOfLatestToast());
        View item = mine.pullToRefresh.getRefreshableView().getChildAt(0);
        tap(item);
        // A tap selects an item, which shows as its activated state.
        assertTrue(item.isActivated());
        tap(R.id.save);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), stored.getName());
        // Saving copies the file to the public Pictures folder under the same name.
        Start.waitFor(saved::exists, 10);
        tap(R.id.delete);
        mine(0);
        // Deleting empties the list and removes the file on the server.
        assertTrue(!stored.exists());
    }

    /** A GIF of the user's, named i, put on the server. */
    private void store(int i) throws Exception {
        File gif = new File(ZeusServer.DATA, "files/mine/" + user + "/" + i + ".gif");
        // Creates the user's folder for the first GIF; Files.copy fails if a file of that name
        // already exists.
        gif.getParentFile().mkdirs();
        Files.copy(new File(ZeusServer.DATA, "files/gifs/00.gif").toPath(), gif.toPath());
    }

    /** Pulled up the next page comes after the first; pulled down the first page comes again. */
    @Test
    public void myGifsComeInPagesAndAllSelectedAreDeleted() throws Exception {
        start();
        for (int i = 10; i < 17; i++) {
            store(i);
        }
        tap(R.id.mine);
        // Seven GIFs are stored: the first page holds six, newest id first.
        MyGifCreateFragment mine = mine(6);
        assertEquals("16", mine.gifs.get(0).getId());
        // Pulling up at the end loads the seventh GIF, after which only the pull from the start
        // remains on.
        pull(mine.pullToRefresh, 400, 0);
        mine(7);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, mine.pullToRefresh.getMode());
        // The first press selects all, and the same button again clears the selection.
        tap(R.id.self_view);
        assertEquals(7, mine.selectedGifs.size());
        tap(R.id.self_view);
        assertEquals(0, mine.selectedGifs.size());
        // Child 6 is the last one, the GIF named 10.
        tap(mine.pullToRefresh.getRefreshableView().getChildAt(6));
        tap(R.id.delete);
        mine(6);
        assertEquals(0, mine.selectedGifs.size());
        assertTrue(!new File(ZeusServer.DATA, "files/mine/" + user + "/10.gif").exists());
        store(17);
        tap(mine.pullToRefresh.getRefreshableView().getChildAt(2));
        // Pulling down reloads the first page, now headed by 17.
        pull(mine.pullToRefresh, 0, 400);
        Start.waitFor(() -> mine.gifs.get(0).getId().equals("17"), 10);
        // the reload let the chosen GIF go: nothing is deleted
        tap(R.id.delete);
        assertEquals(activity.getString(R.string.gif_select_first), ShadowToast.getTextOfLatestToast());
        // After the reload the pull from the end is on again.
        assertEquals(PullToRefreshBase.Mode.BOTH, mine.pullToRefresh.getMode());
        tap(R.id.create);
        assertTrue(shown() instanceof GifGroupFragment);
    }
}
