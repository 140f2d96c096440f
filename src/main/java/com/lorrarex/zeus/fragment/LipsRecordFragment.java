/*
 * Holding the record button sets recording and runs record on a pool thread; letting go clears the
 * flag, and the loop stops at its next check or at the byte cap. record puts a 44-byte WAV header
 * before the raw PCM, writes audioPath, sets recorded and posts back to the main-thread handler.
 * Play and done are refused until a recording exists and none is running; done posts a sticky
 * MergeAudioEvent with the file and moves on to ActorsSupportFragment with the same words and
 * mode.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.event.MergeAudioEvent;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.manager.Logger;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the user reading the line while the record button is held (16 kHz mono, 15 s at most)
 * into a WAV file; plays it back; done hands it on to the actors list.
 */
public class LipsRecordFragment extends Fragment {
    static final int RATE = 16000;
    /**
     * 16000 samples/s × 2 bytes × 15 s = 480000 bytes; checked before each read, so the data can
     * pass it by at most one buffer.
     */
    static final int MAX_BYTES = RATE * 2 * 15;
    /**
     * Bound to the main looper, so record's pool thread can post work back to the UI through it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    String audioPath;
    /**
     * Written by the touch handler on the main thread and read by the recording loop on a pool
     * thread, hence volatile.
     */
    volatile boolean recording;
    /**
     * True only after a file with data was written; play and done check it.
     */
    volatile boolean recorded;
    /**
     * Non-null exactly while a playback exists; stopPlayer releases it and sets it back to null.
     */
    MediaPlayer player;
    View recordView;
    View playView;

    public static LipsRecordFragment newInstance(int mode, String words) {
        LipsRecordFragment fragment = new LipsRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putString("words", words);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lips_record, container, false);
        // One fixed file, so each new recording overwrites the last.
        audioPath = DirManager.getTempDir() + "lips_record.wav";
        SpeechRecognizer.createRecognizer(getActivity(), LipsRecordFragment$$Lambda$1.create());
        ((TextView) root.findViewById(R.id.script)).setText(getArguments().getString("words"));
        recordView = root.findViewById(R.id.record);
        playView = root.findViewById(R.id.play);
        recordView.setOnTouchListener(LipsRecordFragment$$Lambda$2.create(this));
        root.findViewById(R.id.back).setOnClickListener(LipsRecordFragment$$Lambda$3.create(this));
        playView.setOnClickListener(LipsRecordFragment$$Lambda$4.create(this));
        root.findViewById(R.id.done).setOnClickListener(LipsRecordFragment$$Lambda$5.create(this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag ends a recording still running when the view goes, so the loop exits
        // and the recorder is released.
        recording = false;
        stopPlayer();
    }

    /**
     * A nonzero init code is only logged; recording itself uses AudioRecord and does not depend on
     * it.
     */
    static void onSpeechInit(int code) {
        if (code != 0) {
            Logger.log("LipsRecordFragment", "speech init failed: " + code);
        }
    }

    static boolean onRecordTouch(LipsRecordFragment fragment, View view, MotionEvent event) {
        // The !recording guard keeps a second press from starting a second recorder thread while
        // one still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !fragment.recording) {
            // Stops any playback before the file is overwritten.
            fragment.stopPlayer();
            fragment.recording = true;
            ThreadPool.execute(fragment::record);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.recording = false;
        }
        // Returning true keeps the rest of the touch stream, so the up or cancel reaches this
        // listener.
        return true;
    }

    private void record() {
        // The platform's minimum buffer for 16 kHz mono 16-bit audio; each read fills at most this
        // many bytes.
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[size];
        recorder.startRecording();
        handler.post(LipsRecordFragment$$Lambda$6.create(this));
        while (recording && pcm.size() < MAX_BYTES) {
            int read = recorder.read(buffer, 0, size);
            // A negative count is an AudioRecord error code; recording stops with what was read so
            // far.
            if (read < 0) {
                break;
            }
            pcm.write(buffer, 0, read);
        }
        recorder.stop();
        recorder.release();
        // Still set here means the loop ended by the byte cap or a read error, not by a release,
        // and that case is reported as a timeout.
        boolean timeout = recording;
        // Cleared so play, done and the next press are no longer blocked.
        recording = false;
        // Little-endian 44-byte PCM WAV header: RIFF size 36 + data, a 16-byte fmt chunk, format
        // 1, 1 channel, 16000 Hz, byte rate 32000, block align 2, 16 bits, then the data size.
        // Example: 1 s of sound gives data 32000 and RIFF size 32036.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.size()).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(pcm.size());
        try (FileOutputStream out = new FileOutputStream(audioPath)) {
            out.write(header.array());
            pcm.writeTo(out);
            // An empty recording writes a file with only the header, but it does not count as
            // recorded.
            recorded = pcm.size() > 0;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // One of two main-thread callbacks is chosen by whether the cap or an error ended the
        // loop.
        handler.post(timeout ? LipsRecordFragment$$Lambda$8.create(this) : LipsRecordFragment$$Lambda$7.create(this));
    }

    void onRecordStarted() {
        recordView.setActivated(true);
    }

    void onRecordStopped() {
        recordView.setActivated(false);
    }

    void onRecordTimeout() {
        // Shows the time-limit toast, then resets the button as a normal stop would.
        ToastUtil.show(R.string.lips_timeout);
        onRecordStopped();
    }

    void stopPlayer() {
        // Does nothing when no player exists, so every stop path can call it.
        if (player != null) {
            player.release();
            player = null;
            playView.setActivated(false);
        }
    }

    static void onBackClick(LipsRecordFragment fragment, View view) {
        fragment.getActivity().onBackPressed();
    }

    static void onPlayClick(LipsRecordFragment fragment, View view) {
        // A tap while playing stops the playback; otherwise playback starts only if a file exists
        // and no recording runs.
        if (fragment.player != null) {
            fragment.stopPlayer();
        } else if (fragment.recorded && !fragment.recording) {
            fragment.handler.post(new LipsRecordFragment$1(fragment));
        }
    }

    static void onDoneClick(LipsRecordFragment fragment, View view) {
        // Done needs a finished recording that holds data.
        if (!fragment.recorded || fragment.recording) {
            ToastUtil.show(R.string.lips_record_first);
            return;
        }
        ReboundAnimUtils.animate(view, LipsRecordFragment$$Lambda$9.create(fragment));
    }

    void onReboundAnimEnd() {
        // The animation may end after the fragment is gone; then nothing is posted or opened.
        if (isAdded()) {
            stopPlayer();
            // Sticky, so a subscriber that registers after this post still receives the path.
            EventBus.getDefault().postSticky(new MergeAudioEvent(audioPath));
            // Added to the back stack, so back returns here to record again.
            getFragmentManager().beginTransaction().replace(R.id.container, ActorsSupportFragment.newInstance(
                    getArguments().getString("words"), getArguments().getInt("mode"))).addToBackStack(null).commit();
        }
    }
}
