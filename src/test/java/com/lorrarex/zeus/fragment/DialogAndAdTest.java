/*
 * Checks the confirmation dialogs and the splash ad of the main activity. The test registers
 * itself on the event bus and records each dialog event as a string in the order it arrives. One
 * final list comparison therefore proves which presses post an event and which post none. clean()
 * undoes the registration, the dictionary flag and the stored ads, so the next test starts without
 * them.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.lidroid.xutils.DbHelper;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.MainActivity;
import com.lorrarex.zeus.api.model.AdPojo;
import com.lorrarex.zeus.event.CancelLoadingEvent;
import com.lorrarex.zeus.event.ExitLoadingEvent;
import com.lorrarex.zeus.event.UseGprsEvent;
import com.lorrarex.zeus.manager.DictManager;
import com.lorrarex.zeus.server.Start;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class DialogAndAdTest extends ZeusTest {
    private final List<Object> events = new ArrayList<>();

    public void onEventMainThread(UseGprsEvent event) {
        events.add("gprs");
    }

    public void onEventMainThread(CancelLoadingEvent event) {
        events.add("cancel " + event.isOk());
    }

    public void onEventMainThread(ExitLoadingEvent event) {
        events.add("exit");
    }

    @After
    public void clean() throws Exception {
        EventBus.getDefault().unregister(this);
        DictManager.loaded = false;
        // Ads fetched in one test would otherwise be found by the next.
        DbHelper.getInstance().getDbUtils().deleteAll(AdPojo.class);
    }

    /**
     * Shows the dialog as its screen does, presses the button and waits until it has closed.
     */
    private void press(MainActivity activity, DialogFragment dialog, boolean showCancel, int button) throws Exception {
        // commit() only schedules the transaction, so setShowCancel below reaches the dialog
        // before the transaction runs.
        activity.getFragmentManager().beginTransaction().add(R.id.container, dialog).commit();
        dialog.setShowCancel(showCancel);
        LoginTest.click(activity, button);
        // Waits for the removal so that the next press starts with no dialog in the container.
        Start.waitFor(() -> !dialog.isAdded(), 10);
    }

    @Test
    public void eachDialogsButtonsPostTheirEvent() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) ZeusApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network brings up the dialog whose confirm posts the gprs event.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        DictManager.loaded = true;
        MainActivity activity = LoginTest.home();
        // Registered after launch, so only events caused by the presses below are recorded.
        EventBus.getDefault().register(this);
        LoginTest.click(activity, R.id.search_entry);
        ((TextView) activity.findViewById(R.id.search_input)).setText("hello");
        LoginTest.click(activity, R.id.tab_choose);
        // Cancel here closes the dialog and posts nothing, since the final list starts with gprs.
        LoginTest.click(activity, R.id.dialog_cancel);
        Start.waitFor(() -> activity.findViewById(R.id.dialog_confirm) == null, 10);
        LoginTest.click(activity, R.id.tab_choose);
        LoginTest.click(activity, R.id.dialog_confirm);
        Start.waitFor(() -> !events.isEmpty(), 10);

        // With no network the dialog shows only its confirm button, and back closes it without an
        // event.
        shadowOf(manager).setActiveNetworkInfo(null);
        LoginTest.click(activity, R.id.tab_choose);
        Start.waitFor(() -> activity.findViewById(R.id.dialog_confirm) != null, 10);
        assertFalse(activity.findViewById(R.id.dialog_cancel).isShown());
        activity.onBackPressed();
        Start.waitFor(() -> activity.findViewById(R.id.dialog_confirm) == null, 10);

        // The same dialog is added twice: cancel records "cancel false" and confirm records
        // "cancel true". The last dialog, without cancel, records "exit".
        DialogFragment quit = DialogFragment.newInstance(R.drawable.popup_logo, R.string.sure, R.string.sure);
        press(activity, quit, true, R.id.dialog_cancel);
        press(activity, quit, true, R.id.dialog_confirm);
        press(activity, DialogFragment.newInstance(R.drawable.popup_cancel, R.string.sure, R.string.sure), false, R.id.dialog_confirm);
        assertEquals(List.of("gprs", "cancel false", "cancel true", "exit"), events);
    }

    @Test
    public void splashAdCanBeSkippedAndOpened() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first launch fetches the ads, and later launches show the first of them as the
        // splash ad.
        Start.waitFor(() -> !AdvertiseFragment.findAds(1).isEmpty(), 10);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Skipping leads straight on to the home screen.
        LoginTest.click(activity, R.id.advertise_skip);
        Start.waitFor(() -> activity.findViewById(R.id.search_entry) != null, 10);

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginTest.click(second, R.id.advertise_image);
        // A tap on the ad opens its url with ACTION_VIEW, and the home screen still follows.
        Intent intent = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AdvertiseFragment.findAds(1).get(0).getUrl(), intent.getDataString());
        Start.waitFor(() -> second.findViewById(R.id.search_entry) != null, 10);
    }
}
