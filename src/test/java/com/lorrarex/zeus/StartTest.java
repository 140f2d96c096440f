/*
 * Launches the main activity under Robolectric. It checks that the splash logo is there at once.
 * Then, once the search entry has appeared, it checks that the entry is visible and that the two
 * tabs read Skills and Messages.
 */
package com.lorrarex.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.lorrarex.zeus.activity.MainActivity;

import org.junit.Test;
import com.lorrarex.zeus.server.Start;

import org.robolectric.Robolectric;

public class StartTest extends ZeusTest {
    @Test
    public void startShowsSplashThenHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.splash_logo_image));
        Start.waitFor(() -> activity.findViewById(R.id.search_entry) != null, 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_entry).getVisibility());
        assertEquals("Skills", ((TextView) activity.findViewById(R.id.home_tab)).getText().toString());
        assertEquals("Messages", ((TextView) activity.findViewById(R.id.notification_tab)).getText().toString());
    }
}
