package com.lorrarex.zeus;

import com.lorrarex.zeus.server.Start;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Runs the app under Robolectric with the server replacement up and the device's ffmpeg in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ZeusTest {
    @Before
    public void boot() throws Exception {
        Start.boot();
        // a new event bus a test, so that no screen of an earlier test still receives events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
