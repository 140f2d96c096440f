/*
 * Drives the message feed on page 1 of MainActivity's pager through one long scenario against the
 * test server's messages.json. The adapter count grows from 6 to 11 to 14 as pages load. Along the
 * way the test checks that playback stops under the input panel, that a failed page is retried,
 * and that a make_video entry ends the feed. It also checks that a re-attached view starts again
 * at page 1, that ScrollToTopEvent scrolls up, and that a pull clears the red dot. The list field
 * is set inside the first wait and read by count() throughout.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.FragmentManager;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.event.PushEvent;
import com.lorrarex.zeus.event.ScrollToTopEvent;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MessagesTest extends ZeusTest {
    /**
     * A field rather than a local, because it is assigned inside the lambda of the first wait.
     */
    private RecyclerView list;

    @Test
    public void feedPagesPlaysAndRefreshes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page gives the adapter 6 items.
        Start.waitFor(() -> (list = activity.findViewById(android.R.id.list)) != null && count() == 6, 30);
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder).getVisibility());
        ViewPager pager = activity.findViewById(R.id.pager);
        // The messages fragment is item 1 of the pager.
        MessageFragment fragment = (MessageFragment) pager.getAdapter().instantiateItem(null, 1);
        tap(activity.findViewById(R.id.setting));
        // nothing draws here, so the pager's slide to the messages is run by hand
        Start.waitFor(() -> { pager.computeScroll(); return pager.getScrollX() == pager.getWidth(); }, 5);

        // Every media source reports a duration of 60000 ms and no preparation delay, so the
        // player can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        View play = list.getChildAt(0).findViewById(R.id.message_play);
        assertEquals("Message 1", ((TextView) list.getChildAt(0).findViewById(R.id.message_text)).getText());
        play.performClick();
        // The play button is hidden while a message plays.
        Start.waitFor(() -> play.getVisibility() == View.GONE, 5);
        // the input panel over the feed stops the message
        tap(activity.findViewById(R.id.search_entry));
        // The button shows again, so playback stopped when the panel opened.
        assertEquals(View.VISIBLE, play.getVisibility());
        tap(activity.findViewById(R.id.input_panel));

        // a page whose request fails is asked for again on the next scroll to the bottom
        File stored = new File(ZeusServer.DATA, "messages.json");
        // Kept so the file can be restored after it is spoiled below.
        byte[] messages = Files.readAllBytes(stored.toPath());
        // With "x" as content the server cannot serve the page, so this request fails.
        Files.write(stored.toPath(), "x".getBytes());
        fragment.loadNextPage();
        // The failed load must still clear isLoading.
        Start.waitFor(() -> !fragment.isLoading, 10);
        Files.write(stored.toPath(), messages);
        // Counts after each scroll: the retried second page adds 5 (6 to 11), the third adds 3 (11
        // to 14).
        for (int total : new int[] {11, 14}) {
            list.smoothScrollToPosition(count() - 1);
            Start.waitFor(() -> count() == total && !fragment.isLoading, 20);
        }
        // no further page past the last: the end asks for a video instead
        list.smoothScrollToPosition(count() - 1);
        Start.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && list.findViewById(R.id.make_video) != null, 5);
        // Three pages were read; the failed request did not advance currentPage.
        assertEquals(3, fragment.currentPage);
        // the last row and its entry are on screen
        assertTrue(list.findViewById(R.id.make_video).getGlobalVisibleRect(new Rect()));
        list.findViewById(R.id.make_video).performClick();
        assertEquals(1, pager.getCurrentItem());

        // the view made again shows page 1 and pages on from it
        FragmentManager manager = activity.getFragmentManager();
        // Detaching and attaching rebuilds the fragment's view; 6 items then 11 show that it
        // reloads page 1 and pages on from there.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        Start.waitFor(() -> count() == 6 && !fragment.isLoading, 20);
        list.smoothScrollToPosition(count() - 1);
        Start.waitFor(() -> count() == 11 && !fragment.isLoading, 20);

        EventBus.getDefault().post(new ScrollToTopEvent());
        // The fragment answers ScrollToTopEvent from the default EventBus.
        Start.waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0, 10);
        // a message stored after the read shows the red dot until page 1 is read again, on a pull
        new File(ZeusServer.DATA, "messages.json").setLastModified(System.currentTimeMillis());
        EventBus.getDefault().post(new PushEvent());
        View redDot = activity.findViewById(R.id.red_dot);
        Start.waitFor(() -> redDot.getVisibility() == View.VISIBLE, 5);
        // The touch goes down at y 10, moves through 40 and 100 to 400, and lifts at 400: a
        // 390-pixel pull at x 100.
        int[] ys = {10, 40, 100, 400, 400};
        for (int i = 0; i < ys.length; i++) {
            // Index 0 is DOWN, 1 to 3 are MOVE, 4 is UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            fragment.pullToRefreshView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, ys[i], 0));
        }
        // The pull reloads page 1, so the count is back to 6 and the dot is cleared.
        Start.waitFor(() -> count() == 6 && redDot.getVisibility() == View.GONE, 10);
    }

    private int count() {
        // Gives 0 while no adapter is set, so the first wait can poll before the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
