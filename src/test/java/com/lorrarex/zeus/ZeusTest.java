package com.lorrarex.zeus;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.lorrarex.zeus.server.Start;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app under Robolectric with the server replacement up and the device's ffmpeg in place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ZeusTest {
    /**
     * The activity whose screens shown() and tap() act on.
     */
    protected Activity screen;

    protected Fragment shown() {
        return screen.getFragmentManager().findFragmentById(R.id.container);
    }

    protected void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    protected void tap(int id) {
        tap(screen.findViewById(id));
    }

    @Before
    public void boot() throws Exception {
        Start.boot();
        // a new event bus a test, so that no screen of an earlier test still receives events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
