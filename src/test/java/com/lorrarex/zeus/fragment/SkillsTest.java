/*
 * Checks the home skill grid. A first start stores the server's ads, and a second start shows
 * seven entries: five skills and two ads. With no user, three of the skills open LoginFragment and
 * record a loginSource value. With a user, each skill starts its activity and each ad opens its
 * image URL. tapSkill scrolls a position into view before clicking it, and started consumes the
 * intent that the click started.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.ChangeNameActivity;
import com.lorrarex.zeus.activity.GifGroupActivity;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.activity.SelectLipsModeActivity;
import com.lorrarex.zeus.activity.SelectNewYearObjectActivity;
import com.lorrarex.zeus.activity.SelectStarActivity;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SkillsTest extends ZeusTest {
    /**
     * Fields, because the helpers use them and the wait lambda assigns grid.
     */
    private MainActivity activity;
    private GridView grid;

    @Test
    public void eachSkillOpensItsTargetOrTheLogin() throws Exception {
        // a first start stores the server's ads, which the grid of the next start shows
        Robolectric.buildActivity(MainActivity.class).setup();
        Start.waitFor(() -> !AdvertiseFragment.findAds(5).isEmpty(), 10);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seven entries: five skills and two ads.
        Start.waitFor(() -> (grid = activity.findViewById(R.id.gridview)) != null && grid.getCount() == 7, 10);
        // Position 5 is titled Voice Lab; it opens ads/2.png below.
        assertEquals("Voice Lab", ((TextView) grid.getAdapter().getView(5, null, grid).findViewById(R.id.title)).getText());

        Config.setUserId("");
        // Pairs of grid position and expected loginSource: 4 gives 2, 3 and 1 give 3.
        int[][] logins = {{4, 2}, {3, 3}, {1, 3}};
        for (int[] login : logins) {
            // Reset to 0 so the wait sees only the value set by this tap.
            HomeFragment.loginSource = 0;
            tapSkill(login[0]);
            Start.waitFor(() -> HomeFragment.loginSource == login[1], 5);
            assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        }

        Config.setUserId("7");
        Class<?>[] targets = {SelectLipsModeActivity.class, GifGroupActivity.class,
                SelectNewYearObjectActivity.class, SelectStarActivity.class, ChangeNameActivity.class};
        for (int i = 0; i < targets.length; i++) {
            // Positions 0 to 4 start the five targets in this order.
            assertEquals(targets[i].getName(), started(i).getComponent().getClassName());
        }
        assertEquals("http://content.example/files/ads/2.png", started(5).getDataString());
        // The ad at position 6 opens the first image, after position 5's second one.
        assertEquals("http://content.example/files/ads/1.png", started(6).getDataString());
    }

    private void tapSkill(int position) throws Exception {
        grid.setSelection(position);
        // setSelection brings the position into view; its child index is the position minus the
        // first visible position.
        Start.waitFor(() -> grid.getChildAt(position - grid.getFirstVisiblePosition()) != null, 5);
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
    }

    private Intent started(int position) throws Exception {
        tapSkill(position);
        // Peeking waits without consuming; getNextStartedActivity then removes the intent, so the
        // next call sees only its own.
        Start.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5);
        return shadowOf(activity).getNextStartedActivity();
    }
}
