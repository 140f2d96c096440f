/*
 * Tests of the profile screens: the blessing choice, star selection, name change and its refusals,
 * and a picked avatar. Where a screen saves something, the test checks both the local value in
 * Config and the server's copy, read over HTTP by profile. RUN gives every user id of this run its
 * own suffix. The helpers idle and click advance the main looper by 500 ms so posted work such as
 * finishing runs. clips opens LoadingActivity for an intent and returns the keys of the clips it
 * loads.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.ChangeNameActivity;
import com.lorrarex.zeus.activity.LoadingActivity;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.activity.SelectNewYearObjectActivity;
import com.lorrarex.zeus.activity.SelectStarActivity;
import com.lorrarex.zeus.api.model.VideoPojo;
import com.lorrarex.zeus.manager.DictManager;
import com.lorrarex.zeus.manager.SharedPreferencesHelper;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ProfileScreensTest extends ZeusTest {
    /** Users of this run, apart from those an earlier run left on the server. */
    private static final String RUN = "-" + System.nanoTime();

    /**
     * Reads the user's profile from the test server, with the user id in the X-Kitiku-UserId
     * header, and parses the JSON body into a map. An IOException becomes an AssertionError, which
     * is unchecked, so the method can be used inside wait conditions and fails the test on a
     * network error.
     */
    private static Map<?, ?> profile(String user) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://users.example/user/profile").openConnection();
            connection.setRequestProperty("X-Kitiku-UserId", user);
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), Map.class);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Advances the paused main looper's clock by 500 ms and runs the tasks due in that time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Unlike LoginTest's click, this one does not wait for the view; it runs the looper after the
     * click so the click's posted effects have taken place.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static List<String> clips(Intent intent) throws Exception {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        // The activity's first fragment is the LoadingFragment.
        LoadingFragment fragment = (LoadingFragment) controller.get().getFragmentManager().getFragments().get(0);
        // videoContent is filled by a server reply after setup.
        Start.waitFor(() -> fragment.videoContent != null, 10);
        // Tears the activity down so a second call can build a fresh one.
        controller.pause().stop().destroy();
        return fragment.videoContent.getList().stream().map(VideoPojo::getKey).collect(Collectors.toList());
    }

    @Test
    public void blessingChoiceStartsItsVideo() throws Exception {
        // A comma list, giving two objects: Mom and Dad.
        SharedPreferencesHelper.putString(SharedPreferencesHelper.Field.BLESS_OBJECT, "Mom,Dad");
        Activity activity = Robolectric.buildActivity(SelectNewYearObjectActivity.class).setup().get();
        // The second target gives blessType 2 below.
        TextView second = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.targets)).getChildAt(1);
        second.performClick();
        AdapterView<?> objects = activity.findViewById(R.id.objects);
        // The object list fills after the target is chosen.
        Start.waitFor(() -> objects.getChildCount() == 2, 5);
        // Choosing item 1 of "Mom,Dad" sends "Dad" as the words.
        objects.performItemClick(objects.getChildAt(1), 1, 1);
        Start.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 5);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Dad", intent.getStringExtra("words"));
        assertEquals(1, intent.getIntExtra("mode", 0));
        assertEquals(2, intent.getIntExtra("blessType", 0));
        // the type makes the video: Wealth and Health for one object are made of other clips
        assertNotEquals(clips(intent), clips(intent.putExtra("blessType", 1)));
        click(activity, R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenStarsAreSavedAndReadBack() throws Exception {
        Config.setUserId("star-user" + RUN);
        // starWords is a shared static list, refilled so the grid shows exactly these four names.
        InputStarFragment.starWords.clear();
        InputStarFragment.starWords.addAll(java.util.Arrays.asList("Maggie Cheung", "Ann", "Bob", "Cy"));
        Activity activity = Robolectric.buildActivity(SelectStarActivity.class).setup().get();
        AdapterView<?> stars = activity.findViewById(R.id.stars);
        AdapterView<?> chosen = activity.findViewById(R.id.chosen_stars);
        Start.waitFor(() -> stars.getChildCount() == 4, 5);
        for (int i = 0; i < 4; i++) {
            // each name's lines fit its cell, below the row above
            TextView cell = (TextView) stars.getChildAt(i);
            // The text's height fits the cell's height less its padding, so no line is cut.
            assertTrue(cell.getLayout().getHeight() <= cell.getHeight() - cell.getPaddingTop() - cell.getPaddingBottom());
            // The first three cells pass; the fourth must start at or below the bottom of the
            // first, so it wraps to a new row.
            assertTrue(i < 3 || cell.getTop() >= stars.getChildAt(0).getBottom());
            cell.performClick();
            idle();
        }
        // The first three clicks choose Maggie Cheung, Ann and Bob; the fourth is refused with
        // star_full.
        assertEquals(ZeusApplication.getContext().getString(R.string.star_full), ShadowToast.getTextOfLatestToast());
        chosen.getChildAt(0).performClick();
        // Removing the first chosen star, Maggie Cheung, moves Ann to the front.
        Start.waitFor(() -> "Ann".equals(((TextView) chosen.getChildAt(0)).getText().toString()), 5);
        click(activity, R.id.button);
        assertTrue(activity.isFinishing());
        assertEquals("Ann,Bob", Config.getStars());
        // The choice is saved locally and then reaches the server.
        Start.waitFor(() -> "Ann,Bob".equals(profile("star-user" + RUN).get("stars")), 10);
        Activity reopened = Robolectric.buildActivity(SelectStarActivity.class).setup().get();
        AdapterView<?> again = reopened.findViewById(R.id.stars);
        Start.waitFor(() -> again.getChildCount() == 4, 5);
        // On reopening, the saved star Ann at index 1 is marked and Maggie Cheung at index 0 is
        // not.
        assertTrue(again.getChildAt(1).isActivated() && !again.getChildAt(0).isActivated());
    }

    @Test
    public void newNameShowsOnHomeAndReachesServer() throws Exception {
        Config.setUserId("name-user" + RUN);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.waitFor(() -> home.findViewById(R.id.nickname) != null, 10);
        Activity activity = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_input)).setText("abcdefghijklmnopq");
        // The counter shows the 17 typed characters against the limit of 14.
        assertEquals("17/14", ((TextView) activity.findViewById(R.id.counter)).getText().toString());
        click(activity, R.id.confirm);
        assertTrue(activity.isFinishing());
        // Confirming keeps only the first 14 characters.
        assertEquals("abcdefghijklmn", Config.getNickname());
        // The open home screen picks up the new name.
        Start.waitFor(() -> "abcdefghijklmn".equals(((TextView) home.findViewById(R.id.nickname)).getText().toString()), 5);
        Start.waitFor(() -> "abcdefghijklmn".equals(profile("name-user" + RUN).get("name")), 10);
    }

    @Test
    public void emptyOfflineAndSensitiveNamesAreRefused() throws Exception {
        Config.setUserId("refused-user" + RUN);
        Activity activity = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.name_input);
        // Whitespace alone counts as an empty name.
        input.setText("  ");
        click(activity, R.id.confirm);
        assertEquals(activity.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        input.setText("Ann");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the app offline; the original is kept for restoring at the
        // next step.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        click(activity, R.id.confirm);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open and the nickname unset.
        assertTrue(!activity.isFinishing() && Config.getNickname().isEmpty());
        DictManager.load();
        Shadows.shadowOf(manager).setActiveNetworkInfo(online);
        input.setText("小笨蛋");
        click(activity, R.id.confirm);
        assertEquals(activity.getString(R.string.name_sensitive), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing() && Config.getNickname().isEmpty());
    }

    @Test
    public void pickedImageBecomesAvatar() throws Exception {
        Config.setUserId("head-user" + RUN);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.waitFor(() -> home.findViewById(R.id.avatar) != null, 10);
        // The avatar opens a chooser whose album entry starts ACTION_PICK for a result.
        click(home, R.id.avatar);
        click(home, R.id.album);
        Intent pick = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(home.getCacheDir(), "picture.png");
        // A 300 by 300 PNG in the cache dir stands for the picked picture.
        android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        // Hands the picture back as if the gallery returned it.
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar URL is set once the upload has finished.
        Start.waitFor(() -> !Config.getAvatarUrl().isEmpty(), 20);
        assertEquals(Config.getAvatarUrl(), profile("head-user" + RUN).get("avatar"));
        try (InputStream in = new URL(Config.getAvatarUrl()).openStream()) {
            // The served bytes must equal the head.png the app keeps in its avatar dir, so the
            // uploaded file is the app's own processed image.
            byte[] head = Files.readAllBytes(new File(com.lorrarex.zeus.manager.DirManager.getAvatarDir(), "head.png").toPath());
            assertTrue(java.util.Arrays.equals(head, in.readAllBytes()));
        }
    }
}
