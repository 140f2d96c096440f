/*
 * Robolectric tests of the login flows on MainActivity: phone login with an SMS code, QQ login
 * whose saved name and avatar come back on the next login, and logout from the settings. The
 * static helpers home, click and text are shared by the three tests. Each UI step waits for its
 * view before acting, because screens and server replies arrive after the call that starts them.
 * The tests check both the screen and the values stored through Config.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.ChangeNameActivity;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class LoginTest extends ZeusTest {
    /**
     * Returns only once login_button exists, so a test can click it straight away.
     */
    static MainActivity home() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.waitFor(() -> activity.findViewById(R.id.login_button) != null, 10);
        return activity;
    }

    static void click(Activity activity, int id) throws Exception {
        // findViewById gives null until the view is inflated, so waiting for a view that exists
        // and is shown keeps performClick from hitting null or a hidden screen.
        Start.waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(), 10);
        activity.findViewById(id).performClick();
    }

    /**
     * Throws if the id is absent or is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneLoginTakesTheSentCodeAndRefusesAWrongOne() throws Exception {
        MainActivity activity = home();
        click(activity, R.id.login_button);
        click(activity, R.id.login_switch);
        Start.waitFor(() -> activity.findViewById(R.id.login_phone) != null, 10);
        ((TextView) activity.findViewById(R.id.login_phone)).setText("13800000001");
        // The test server writes the code it sends for a number to a file named after that number;
        // deleting it first means the wait below only sees the code of this request.
        File sms = new File("target/server/sms/13800000001");
        sms.delete();
        click(activity, R.id.login_get_code);
        Start.waitFor(sms::exists, 10);
        String code = new String(Files.readAllBytes(sms.toPath()));
        ((TextView) activity.findViewById(R.id.login_code)).setText(code.equals("123456") ? "654321" : "123456");
        click(activity, R.id.login_submit);
        Start.waitFor(() -> "Login failed: check the code and the network".equals(ShadowToast.getTextOfLatestToast()), 10);
        // A refused code must leave no user logged in.
        assertEquals("", Config.getUserId());

        ((TextView) activity.findViewById(R.id.login_code)).setText(code);
        click(activity, R.id.login_submit);
        Start.waitFor(() -> activity.findViewById(R.id.login_card) == null, 10);
        // The nickname of a phone user masks the middle digits: 13800000001 keeps its first three
        // and last four digits as 138****0001.
        Start.waitFor(() -> text(activity, R.id.nickname).equals("138****0001"), 10);
        assertEquals(View.GONE, activity.findViewById(R.id.login_button).getVisibility());
        assertEquals("phone", Config.getLoginType());
        // The login stores a token in the "config" shared preferences.
        assertNotEquals("", activity.getSharedPreferences("config", 0).getString("token", ""));
    }

    @Test
    public void thirdPartyLoginGivesThePlatformsUserWithItsSavedNameAndAvatar() throws Exception {
        // a device of this run, so a QQ user of its own
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "" + System.nanoTime());
        MainActivity activity = home();
        click(activity, R.id.login_button);
        click(activity, R.id.login_qq);
        Start.waitFor(() -> text(activity, R.id.nickname).equals("QQ user"), 10);
        assertEquals("qq", Config.getLoginType());

        // the name, then the head image, saved under that user come back with its next login
        Activity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        ((TextView) change.findViewById(R.id.name_input)).setText("Ann");
        click(change, R.id.confirm);
        // The server keeps each user's profile as a properties file under ZeusServer.DATA; waiting
        // for name=Ann makes sure the rename reached the server before logging out.
        File saved = new File(ZeusServer.DATA, "users/" + Config.getUserId() + ".properties");
        Start.waitFor(() -> FileUtils.readFile(saved.getPath()).contains("name=Ann"), 10);
        // toBlocking().first() waits for the upload and gives the avatar URL that the next login
        // must return.
        String avatar = DataClient.userDataService.changeAvatar("head.png").toBlocking().first();
        // shuffle then setting_logout is the logout path, as in the last test.
        click(activity, R.id.shuffle);
        click(activity, R.id.setting_logout);
        click(activity, R.id.login_button);
        click(activity, R.id.login_qq);
        // Logout cleared the user id, so a non-empty id marks the end of the second login.
        Start.waitFor(() -> !Config.getUserId().isEmpty(), 10);
        // Both values in one string give a single failure message that shows both mismatches.
        assertEquals("Ann " + avatar, Config.getNickname() + " " + Config.getAvatarUrl());
    }

    @Test
    public void logoutFromTheSettingsShowsTheLoginButtonAgain() throws Exception {
        // A user id stored before the activity starts makes home open as logged in, with the login
        // button gone.
        Config.setUserId("u1");
        Config.setNickname("Ann");
        MainActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.login_button).getVisibility());
        click(activity, R.id.shuffle);
        click(activity, R.id.setting_logout);
        Start.waitFor(() -> activity.findViewById(R.id.login_button).isShown(), 10);
        // Logout clears the stored user id.
        assertEquals("", Config.getUserId());
    }
}
