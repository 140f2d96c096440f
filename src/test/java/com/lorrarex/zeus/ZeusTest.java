package com.lorrarex.zeus;

import com.lorrarex.zeus.server.Start;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric with the server replacement up and the device's ffmpeg in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ZeusTest {
    @Before
    public void boot() throws Exception {
        Start.boot();
    }
}
