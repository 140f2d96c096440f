/*
 * Robolectric tests for MainActivity's home screen: the search input panel, the generate button's
 * branches by dictionary and network state, the sync with the local test server on start, the tabs
 * and account area, and the scroll layout's drag and fling. Each test calls home(), which builds a
 * fresh activity, closes any advert and registers the test on EventBus, so onEvent gathers every
 * posted event into events. Calling home() a second time closes the running activity first, which
 * stands in for the app's next start. close() runs after each test and unregisters the test and
 * tears the activity down.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.*;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.event.*;
import com.lorrarex.zeus.manager.*;
import com.lorrarex.zeus.manager.SharedPreferencesHelper.Field;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;
import com.lorrarex.zeus.service.ZeusService;
import com.lorrarex.zeus.utils.*;
import com.lorrarex.zeus.widget.ScrollMiddleLayout;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class HomeTest extends ZeusTest {
    /**
     * A copy-on-write list lets the assertions stream over the events while other events are still
     * being added to it.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * EventBus calls this for every event class, since the parameter is Object, so the tests can
     * check which events were posted.
     */
    public void onEvent(Object event) {
        events.add(event);
    }

    /**
     * A second call in one test first tears down the running activity with close(), which also
     * unregisters the test, so registration happens again below.
     */
    private HomeFragment home() throws Exception {
        if (controller != null) {
            close();
        }
        // With the shadow choreographer paused, frame callbacks do not run on their own, so the
        // tests decide when frames run.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Start.waitFor(() -> v(R.id.search_entry) != null, 10);
        // The advert overlay, when it appears, sits over the home screen and is closed so that
        // clicks reach the home.
        if (v(R.id.advertise_close) != null) {
            v(R.id.advertise_close).performClick();
            Start.waitFor(() -> v(R.id.advertise_close) == null, 10);
        }
        // home() can run twice in one test, so this check keeps the same subscriber from being
        // registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return (HomeFragment) top();
    }

    /**
     * JUnit also runs this after every test, and every test here has called home(), so controller
     * is set.
     */
    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    private <T extends View> T v(int id) {
        return activity.findViewById(id);
    }

    private Fragment top() {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the file as the local test server serves it, so the assertions compare against the
     * server's own data.
     */
    private static String served(String path) {
        return FileUtils.readFile("target/server/" + path);
    }

    /**
     * Inserting at the selection end appends to whatever earlier calls typed.
     */
    private void type(String text) {
        EditText edit = v(R.id.search_input);
        edit.getText().insert(edit.getSelectionEnd(), text);
    }

    /**
     * A negative type leaves no active network at all; any other value makes a connected network
     * of that type.
     */
    private void network(int type) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Returns the words and sentence extras of the next started activity, separated by one space,
     * for example "我,爱,北京天安门 我爱北京天安门".
     */
    private String started() throws Exception {
        Start.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getStringExtra("words") + " " + intent.getStringExtra("sentence");
    }

    @Test
    public void inputPanelCountsClearsAndRefreshes() throws Exception {
        home();
        View panel = v(R.id.input_panel);
        EditText edit = v(R.id.search_input);
        TextView hint = v(R.id.count_hint);
        v(R.id.search_entry).performClick();
        assertTrue(panel.isShown());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Opening the panel posts a BlockPlayVideoEvent with block set to true.
        assertTrue(events.stream().anyMatch(e -> e instanceof BlockPlayVideoEvent && ((BlockPlayVideoEvent) e).isBlock()));

        type("你好，世界");
        // Five characters give "26 left", so the limit is 31 characters.
        assertEquals("26 left", hint.getText().toString());
        assertTrue(v(R.id.tab_choose).isEnabled());
        assertTrue(v(R.id.clearInputView).isShown());
        // This adds 27 characters to the 5 already typed, making 32, one past the limit of 31: the
        // hint reads "1 over", the text turns orange and the choose tab is disabled and faded to
        // 0.3.
        type("一二三四五六七八九十一二三四五六七八九十一二三四五六七");
        assertEquals("1 over", hint.getText().toString());
        assertEquals(Color.parseColor("#FF7200"), edit.getCurrentTextColor());
        assertFalse(v(R.id.tab_choose).isEnabled());
        assertEquals(0.3f, v(R.id.tab_choose).getAlpha(), 0);
        v(R.id.clearInputView).performClick();
        assertEquals("", edit.getText().toString());

        // the refresh button goes through the server's recommended words, never one twice in a row
        List<String> words = Arrays.asList(served("files/home/recommend.txt").split("\\|"));
        // Clicking repeats until the recommended words have loaded and one of them fills the
        // input.
        Start.waitFor(() -> { v(R.id.refresh_hint).performClick(); return edit.length() > 0; }, 20);
        List<String> shown = new ArrayList<>(Arrays.asList(edit.getText().toString()));
        // The loop makes 3 × words.size() shows in all, each checked against the one before it,
        // and the first words.size() must cover every word.
        for (int i = 1; i < 3 * words.size(); i++) {
            v(R.id.refresh_hint).performClick();
            assertNotEquals(shown.get(i - 1), edit.getText().toString());
            shown.add(edit.getText().toString());
        }
        assertEquals(new HashSet<>(words), new HashSet<>(shown.subList(0, words.size())));

        // Back hides the panel; a tap on the panel itself hides it as well.
        activity.onBackPressed();
        assertFalse(panel.isShown());
        v(R.id.search_entry).performClick();
        panel.performClick();
        assertFalse(panel.isShown());

        // the screen goes before the hint of a typed word is due to hide: nothing is left to run
        v(R.id.search_entry).performClick();
        type("好");
        // Here home() tears down the screen while the hint's hide is still pending, and the looper
        // then idles past that delay; the test only requires that nothing fails.
        home();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void generateBranches() throws Exception {
        home();
        // The dictionary is made to look unloaded, so the next generate takes the branch that
        // shows the init_libiary toast and hides the count hint.
        Start.waitFor(() -> DictManager.loaded && Config.getPrimaryLibraryVersion() > 0, 20);
        DictManager.loaded = false;
        type("我爱北京，天安门");
        v(R.id.tab_choose).performClick();
        Start.waitFor(() -> activity.getString(R.string.init_libiary).equals(ShadowToast.getTextOfLatestToast())
                && v(R.id.count_hint).getVisibility() == View.GONE, 5);

        // the next start loads the downloaded word libraries, which hold 北京天安门
        HomeFragment fragment = home();
        // replace wraps each known word in "|", so this waits until 北京天安门 counts as a single word.
        Start.waitFor(() -> DictManager.replace("北京天安门", "|").equals("|北京天安门|"), 10);
        type("我爱北京，天安门");
        // With no network the choose tab opens noNetworkDialog; with a mobile network it opens
        // gprsTipDialog, and UseGprsEvent continues generating.
        network(-1);
        v(R.id.tab_choose).performClick();
        Start.waitFor(() -> fragment.noNetworkDialog != null && fragment.noNetworkDialog.isAdded(), 5);

        network(ConnectivityManager.TYPE_MOBILE);
        v(R.id.tab_choose).performClick();
        Start.waitFor(() -> top() == fragment.gprsTipDialog, 5);
        EventBus.getDefault().post(new UseGprsEvent());
        // On the mobile path the words come back joined with "_", while the Wi-Fi path below keeps
        // them as "北京天安门".
        assertEquals("我,爱,北京_天安门 我爱北京_天安门", started());

        network(ConnectivityManager.TYPE_WIFI);
        v(R.id.tab_choose).performClick();
        assertEquals("我,爱,北京天安门 我爱北京天安门", started());
    }

    @Test
    public void syncsWithServerOnStart() throws Exception {
        // The static lists are cleared first, so the waits below only pass once the start has
        // loaded them again from the server.
        InputStarFragment.starWords.clear();
        HomeFragment.repeatWords.clear();
        File latest = new File(ZeusServer.DATA, "home/latest.txt");
        // The server's latest version is set to 1.1, so this start finds an update and shows the
        // update_ready_tip strip.
        Files.write(latest.toPath(), "1.1".getBytes());
        HomeFragment fragment = home();
        TextView tip = v(R.id.update_tip);
        // The tip slides in while the status bar turns orange, and then both go back: the tip to
        // zero offset and the status bar to black.
        Start.waitFor(() -> tip.getTranslationY() > 0, 20);
        assertEquals(activity.getString(R.string.update_ready_tip), tip.getText().toString());
        assertEquals(Color.parseColor("#FF7200"), activity.getWindow().getStatusBarColor());
        Start.waitFor(() -> tip.getTranslationY() == 0 && activity.getWindow().getStatusBarColor() == Color.BLACK, 10);
        Start.waitFor(() -> Config.getSecondaryLibraryVersion() > 0, 10);
        // Both library versions must equal the server's version files, compared as one
        // concatenated string.
        assertEquals(served("home/primary.txt.version") + served("home/secondary.txt.version"),
                "" + Config.getPrimaryLibraryVersion() + Config.getSecondaryLibraryVersion());

        Start.waitFor(() -> served("files/home/recommend.txt").equals(FileUtils.readFile(DirManager.getRecommendDir() + "recommend.txt")), 10);
        List<String> repeats = Arrays.asList(served("files/home/repeat.txt").split("\\|"));
        Start.waitFor(() -> HomeFragment.repeatWords.equals(repeats), 10);
        List<String> stars = Arrays.asList(served("home/stars.txt").split("\n"));
        Start.waitFor(() -> InputStarFragment.starWords.equals(stars), 10);
        Start.waitFor(() -> served("home/bless.txt.version").equals(SharedPreferencesHelper.getString(Field.BLESS_OBJECT_VERSION, "")), 10);
        assertEquals(served("files/home/bless.txt"), SharedPreferencesHelper.getString(Field.BLESS_OBJECT, ""));
        // The bless data loaded above is followed by the new_year view showing its first child.
        Start.waitFor(() -> ((ViewGroup) v(R.id.new_year)).getChildAt(0).isShown(), 10);

        // Settings' Update enqueues with Android's DownloadManager the package Settings found, newer than the start's
        Start.waitFor(() -> fragment.apkUrl != null, 10);
        // Raising the server's latest version to 2.1 after the start means that Settings finds a
        // newer package than the start did.
        Files.write(latest.toPath(), "2.1".getBytes());
        v(R.id.shuffle).performClick();
        Start.waitFor(() -> v(R.id.setting_update) != null && v(R.id.setting_update).isShown(), 10);
        v(R.id.setting_update).performClick();
        // The download id is read from the "config" preferences and used to look up the request in
        // the shadow DownloadManager.
        long id = activity.getSharedPreferences("config", 0).getLong("download_id", 0);
        ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        assertTrue(shadowOf(downloads.getRequest(id)).getUri().getPath().endsWith("zeus-2.1.apk"));

        // a message stored after the read: ZeusService finds it, posts PushEvent, which shows the dot,
        // and leaves a notification that opens the home on the messages
        new File(ZeusServer.DATA, "messages.json").setLastModified(System.currentTimeMillis());
        // A single start command of the service is enough to find the message stored above.
        Robolectric.buildService(ZeusService.class).create().startCommand(0, 1);
        Start.waitFor(() -> events.stream().anyMatch(e -> e instanceof PushEvent) && v(R.id.red_dot).isShown(), 10);
        Intent open = shadowOf(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The notification's intent targets MainActivity and carries "push" as its push extra.
        assertEquals(MainActivity.class.getName() + " push", open.getComponent().getClassName() + " " + open.getStringExtra("push"));
        // PushRefreshEvent clears the red dot again.
        EventBus.getDefault().post(new PushRefreshEvent());
        Start.waitFor(() -> !v(R.id.red_dot).isShown(), 10);
    }

    @Test
    public void tabsAndAccount() throws Exception {
        HomeFragment home = home();
        // the view made again keeps its two pages
        activity.getFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getFragmentManager().beginTransaction().attach(home).commitNow();
        ViewPager pager = v(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first setting click switches to page 1; a second click on the tab already shown
        // posts ScrollToTopEvent instead.
        v(R.id.setting).performClick();
        assertEquals(1, pager.getCurrentItem());
        v(R.id.setting).performClick();
        assertTrue(events.stream().anyMatch(e -> e instanceof ScrollToTopEvent));
        v(R.id.login).performClick();
        assertEquals(0, pager.getCurrentItem());

        v(R.id.login_button).performClick();
        Start.waitFor(() -> top() instanceof LoginFragment, 5);
        // Shuffle is clicked after the login fragment is on top and opens the SettingFragment.
        v(R.id.shuffle).performClick();
        Start.waitFor(() -> top() instanceof SettingFragment, 5);

        // The account is written to Config first, and AuthSuccessEvent then makes the view show
        // the nickname and avatar in place of the login button.
        Config.setUserId("7");
        Config.setNickname("小明");
        Config.setLoginType("qq");
        EventBus.getDefault().post(new AuthSuccessEvent(""));
        TextView name = v(R.id.nickname);
        Start.waitFor(name::isShown, 5);
        assertEquals("小明", name.getText().toString());
        assertTrue(v(R.id.avatar).isShown());
        assertFalse(v(R.id.login_button).isShown());

        EventBus.getDefault().post(new LogoutEvent());
        assertTrue(v(R.id.login_button).isShown());

        // ExitAppEvent(true) finishes the activity and starts ZeusService.
        EventBus.getDefault().post(new ExitAppEvent(true));
        assertTrue(activity.isFinishing());
        assertEquals(ZeusService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    /**
     * A touch 300 px down, moved by dy in five steps of the given length, then lifted.
     */
    private static void drag(View view, float dy, long step) {
        long t = SystemClock.uptimeMillis();
        // There are seven events: a down at y 300, five moves of dy/5 each, and an up at the last
        // position, spaced step ms apart. For example, dy -40 with step 200 goes 300, 292, …, 260
        // over 1200 ms, while dy 60 with step 10 covers the same distance in 60 ms, fast enough to
        // fling.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * step, action, 100, 300 + dy * Math.min(i, 5) / 5, 0));
        }
    }

    @Test
    public void scrollLayoutDragsAndFlings() throws Exception {
        home();
        ScrollMiddleLayout layout = v(R.id.scroll_layout);
        // The layout starts at the middle, where the scroll offset is minus its maximum offset.
        int middle = -layout.getMaxOffset();
        assertEquals(middle, layout.getScrollY());
        drag(layout, -40, 200);
        // Before setScrollEnable(true) a drag leaves the scroll unchanged.
        assertEquals(middle, layout.getScrollY());

        // a slow drag up from the middle closes; the screen draws a frame each step, moving the scroller
        layout.setScrollEnable(true);
        drag(layout, -40, 200);
        // A finger moving up 40 px raises scrollY by exactly 40.
        assertEquals(middle + 40, layout.getScrollY());
        View window = activity.getWindow().getDecorView();
        Start.waitFor(() -> { window.draw(new Canvas()); return layout.getCurrentStatus() == ScrollMiddleLayout.Status.CLOSED; }, 5);
        assertEquals(0, layout.getScrollY());
        // a fling down settles at the middle, which the home makes the opened position too
        drag(layout, 60, 10);
        // From the closed position at 0, a 60 px drag down gives -60 before the fling carries it
        // on.
        assertEquals(-60, layout.getScrollY());
        Start.waitFor(() -> { window.draw(new Canvas()); return layout.getScrollY() == middle; }, 5);
        assertEquals(ScrollMiddleLayout.Status.OPENED, layout.getCurrentStatus());
    }
}
