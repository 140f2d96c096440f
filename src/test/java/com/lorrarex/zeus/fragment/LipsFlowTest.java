/*
 * Tests SelectLipsModeActivity's lips flow: recording a line from a simulated microphone, getting
 * actors and passing them to the preview, mixing and sharing the video, and narrowing actors by
 * tags. The ffprobe and ffmpeg command-line tools check the recorded and uploaded files, so both
 * must be on the path. open() builds the activity before each test; tap and shown come from the
 * base test.
 */
package com.lorrarex.zeus.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusTest;
import com.lorrarex.zeus.activity.SelectLipsModeActivity;
import com.lorrarex.zeus.event.MergeAudioEvent;
import com.lorrarex.zeus.server.Start;
import com.lorrarex.zeus.server.ZeusServer;
import com.lorrarex.zeus.utils.Config;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.locks.LockSupport;

public class LipsFlowTest extends ZeusTest {
    private ActivityController<SelectLipsModeActivity> controller;
    private SelectLipsModeActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(SelectLipsModeActivity.class).setup();
        activity = controller.get();
        screen = activity;
    }

    private static String probe(String path, String entry) throws Exception {
        // ffprobe prints only the requested entries as CSV without section names, for example
        // "pcm_s16le,audio" for codec name and type.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", path).start();
        return new String(process.getInputStream().readAllBytes()).trim();
    }

    /** The actors listed once count are, the first downloaded. */
    private String actors(int count) throws Exception {
        Start.waitFor(() -> shown() instanceof ActorsSupportFragment, 5);
        list = ((ActorsSupportFragment) shown()).pullToRefresh.getRefreshableView();
        // The wait needs exactly count rows and a first row at full opacity before the names are
        // read.
        Start.waitFor(() -> list.getChildCount() == count && list.getChildAt(0).getAlpha() == 1f, 30);
        String names = "";
        // The names are concatenated with no separator, so three actors read as "CyDiEve".
        for (int i = 0; i < count; i++) {
            names += ((TextView) list.getChildAt(i).findViewById(R.id.actor)).getText();
        }
        return names;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordedLineGetsActorsAtItsPaceAndSharesItsLipsVideo() throws Exception {
        tap(R.id.second_option);
        tap(R.id.start);
        Start.waitFor(() -> shown() instanceof LipsScriptFragment, 10);
        ViewGroup scripts = activity.findViewById(R.id.scripts);
        // The script list holds four lines, and the second one is opened for recording.
        assertEquals(4, scripts.getChildCount());
        tap(scripts.getChildAt(1));
        LipsRecordFragment record = (LipsRecordFragment) shown();
        // Done with nothing recorded only shows the lips_record_first toast.
        tap(R.id.done);
        assertEquals(activity.getString(R.string.lips_record_first), ShadowToast.getTextOfLatestToast());
        // A one-element array lets the anonymous source count samples across calls.
        int[] samples = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // 24000 samples at 16000 a second make 1.5 s of tone.
                if (samples[0] >= 24000) {
                    // the microphone's 1.5 s of tone are over: nothing more to hear
                    LockSupport.parkNanos(size * 31250L);
                    return 0;
                }
                // Each sample is a 16-bit little-endian value of a 1000 Hz sine at amplitude 8000,
                // taking two bytes.
                for (int i = offset; i < offset + size; i += 2, samples[0]++) {
                    short sample = (short) (8000 * Math.sin(samples[0] * 2 * Math.PI * 1000 / 16000));
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                // size bytes hold size/2 samples, and at 62500 ns a sample that is size × 31250
                // ns, so reads come at the pace a real microphone would give.
                LockSupport.parkNanos(size * 31250L);
                return size;
            }
        });
        View button = activity.findViewById(R.id.record);
        // The record button is held down until the whole tone has been read, and then released.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Start.waitFor(() -> samples[0] >= 24000, 10);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Start.waitFor(() -> record.recorded, 5);
        assertEquals("pcm_s16le,audio", probe(record.audioPath, "stream=codec_name,codec_type"));
        double seconds = Double.parseDouble(probe(record.audioPath, "format=duration"));
        assertTrue(seconds >= 1.5 && seconds < 2);
        // The shadow media player needs the file's duration to play it, so the activated play view
        // turns off again once playback ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.audioPath), new ShadowMediaPlayer.MediaInfo((int) (seconds * 1000), 0));
        tap(R.id.play);
        assertTrue(record.playView.isActivated());
        Start.waitFor(() -> !record.playView.isActivated(), 10);

        tap(R.id.done);
        assertEquals("CyDiEve", actors(3));
        ActorsSupportFragment actors = (ActorsSupportFragment) shown();
        tap(list.getChildAt(0));
        // The actor list passes the preview its videos, the chosen position, the recorded audio
        // path, the script's words and mode 2.
        Bundle args = shown().getArguments();
        assertEquals(actors.videos, args.getSerializable("videos"));
        assertEquals(0, args.getInt("position"));
        assertEquals(record.audioPath, args.getString("audio"));
        assertEquals("你好，今天天气真好", args.getString("words"));
        assertEquals(2, args.getInt("mode"));
        PreviewLipsFragment preview = (PreviewLipsFragment) shown();
        Start.waitFor(() -> preview.mixedPath != null, 30);
        // Idling the main looper lets the preview hand mixedPath to its video view and start it.
        ShadowLooper.idleMainLooper();
        assertEquals(preview.mixedPath, Shadows.shadowOf(preview.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, Shadows.shadowOf(preview.videoView).getCurrentVideoState());
        Config.setUserId("7");
        Config.setNickname("小明");
        tap(((ViewGroup) activity.findViewById(R.id.platform_list)).getChildAt(0));
        Intent[] sent = {null};
        // The wait stores the share intent as it is found, since getNextStartedActivity consumes
        // it.
        Start.waitFor(() -> (sent[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null, 60);
        assertEquals("XIAOMING", preview.pinyinText.getText().toString());
        // the end card shows the video's first frame
        assertEquals(160, ((BitmapDrawable) preview.avatarView.getDrawable()).getBitmap().getWidth());
        assertEquals("com.tencent.mm", sent[0].getPackage());
        // The upload's file name is the v parameter of the shared link.
        String upload = ZeusServer.DATA + "/files/uploads/" + sent[0].getStringExtra(Intent.EXTRA_TEXT).replaceAll(".*v=([^&]*).*", "$1");
        assertEquals("video\naudio", probe(upload, "stream=codec_type"));
        assertTrue(Double.parseDouble(probe(upload, "format=duration")) > seconds + 1.5);
        // the sound is the recorded 1000 Hz tone (0.045 zero crossings a sample), not the clip's 420 Hz
        Process stats = new ProcessBuilder("ffmpeg", "-i", upload, "-t", "1", "-af", "astats", "-f", "null", "-").start();
        String log = new String(stats.getErrorStream().readAllBytes());
        assertEquals(0.045, Double.parseDouble(log.replaceAll("(?s).*crossings rate: ([0-9.]+).*", "$1")), 0.005);
        // the platform's app in front: the state is saved, as a phone does, into a parcel
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state);
        // Writing the bundle to a parcel checks that everything saved in it can be parcelled.
        Parcel.obtain().writeBundle(state);
        controller.restart().resume();
        tap(R.id.back);
        // After the restart, back returns to the actor list with the same three actors.
        assertEquals("CyDiEve", actors(3));
    }

    @Test
    public void chosenTagsNarrowTheActors() throws Exception {
        // a 0.5 s recording of 2 characters: 4 a second
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("half.wav"), new ShadowMediaPlayer.MediaInfo(500, 0));
        // Posted sticky, the event still reaches a subscriber that registers after the post.
        EventBus.getDefault().postSticky(new MergeAudioEvent("half.wav"));
        activity.getFragmentManager().beginTransaction().replace(R.id.container, ActorsSupportFragment.newInstance("你好", 2)).commit();
        assertEquals("CyDiEve", actors(3));
        tap(R.id.select_actors);
        ViewGroup tags = activity.findViewById(R.id.tags);
        Start.waitFor(() -> tags.getChildCount() == 5, 10);
        // The taps choose tags 0 to 3 and then tag 1 again, which brings up the lips_tags_full
        // toast.
        for (int i : new int[] {0, 1, 2, 3, 1}) {
            tap(tags.getChildAt(i));
        }
        assertEquals(activity.getString(R.string.lips_tags_full), ShadowToast.getTextOfLatestToast());
        tap(R.id.confirm);
        // Confirming tags replaces the list with an ActorsFragment showing only Cy, whose video
        // key is "Cy_500".
        assertTrue(shown() instanceof ActorsFragment);
        assertEquals("Cy", actors(1));
        assertEquals("Cy_500", ((ActorsFragment) shown()).videos.get(0).getKey());
    }
}
