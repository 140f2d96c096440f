/*
 * The GIF arrives serialized in the arguments Bundle and is read back in onCreateView, where each
 * keystroke in the words field is copied into the text layout. Making runs as a chain of
 * callbacks: the font download's Step starts the template download, whose Step calls make. make
 * renders the layout to a PNG, hands it to FFmpegUtils, uploads the result with createGif and
 * opens ShareGifFragment. Each failure callback in the chain ends in failed, which with the
 * upload's answer are the two places that hide the overlay again.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.GifGroupActivity;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifList;
import com.lorrarex.zeus.api.okhttp.callback.ResultCallback;
import com.lorrarex.zeus.api.okhttp.request.OkHttpRequest;
import com.lorrarex.zeus.interfaces.Callback;
import com.lorrarex.zeus.manager.DirManager;
import com.lorrarex.zeus.utils.FFmpegUtils;
import com.lorrarex.zeus.utils.FileUtils;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ToastUtil;
import com.lorrarex.zeus.widget.GifTextLayout;

import java.io.File;

import retrofit.mime.TypedFile;

/**
 * One GIF to put words on. The words typed show over it, dragged into place; make draws them with
 * the font the server makes for them, lays them over each frame with ffmpeg, stores the new GIF
 * among the user's and opens its share panel. The overlay keeps clicks off while it works.
 */
public class GifDetailFragment extends Fragment {
    /**
     * Set from the arguments in onCreateView and null before that; its URL is where the template
     * is downloaded from, and its id names the local copy.
     */
    private Gif gif;
    private EditText wordsEdit;
    /**
     * Holds the words over the image; make renders it to a bitmap with the downloaded typeface.
     */
    private GifTextLayout textLayout;
    /**
     * Click-catching cover, visible only while a make is in flight.
     */
    private View overlay;

    public static GifDetailFragment newInstance(Gif gif) {
        GifDetailFragment fragment = new GifDetailFragment();
        Bundle args = new Bundle();
        // Stored as Serializable in the arguments, so the GIF is still there when the fragment is
        // recreated from them.
        args.putSerializable("gif", gif);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gif_detail, container, false);
        gif = (Gif) getArguments().getSerializable("gif");
        ((SimpleDraweeView) view.findViewById(R.id.image)).setImageURI(Uri.parse(gif.getUrl()));
        textLayout = (GifTextLayout) view.findViewById(R.id.text_layout);
        wordsEdit = (EditText) view.findViewById(R.id.words);
        wordsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole current text on every change, so the layout always shows
                // exactly what the field holds; the other two callbacks stay empty.
                textLayout.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        overlay = view.findViewById(R.id.overlay);
        // Giving the overlay a click listener makes it clickable, which is what stops touches on
        // it reaching the views behind.
        overlay.setOnClickListener(GifDetailFragment$$Lambda$4.lambdaFactory$());
        view.findViewById(R.id.make).setOnClickListener(GifDetailFragment$$Lambda$2.lambdaFactory$(this));
        view.findViewById(R.id.back).setOnClickListener(GifDetailFragment$$Lambda$3.lambdaFactory$(this));
        return view;
    }

    /**
     * Puts the root before the GIF's address.
     */
    static void updateGif(String rootUrl, Gif gif) {
        // Example: root r/ and address a.gif give r/a.gif; a second call on the same GIF would
        // prepend the root again.
        gif.setUrl(rootUrl + gif.getUrl());
    }

    // make
    void onPrimaryButtonClick(View view) {
        // The make itself waits for the rebound animation to end, through the callback handed
        // here.
        ReboundAnimUtils.play(view, GifDetailFragment$$Lambda$6.lambdaFactory$(this));
    }

    // back
    void onSecondaryButtonClick(View view) {
        ReboundAnimUtils.play(view, GifDetailFragment$$Lambda$7.lambdaFactory$(this));
    }

    static void consumeClick(View view) {
        // a click on the overlay does nothing; it only keeps the click from the screen below
    }

    void onPrimaryAnimEnd() {
        // Trimmed, so words made only of spaces count as empty and start nothing.
        String words = wordsEdit.getText().toString().trim();
        if (words.isEmpty()) {
            ToastUtil.show(R.string.gif_words_empty);
            return;
        }
        // Raised before the first network call, so even the earliest failure finds it up for
        // failed to hide.
        overlay.setVisibility(View.VISIBLE);
        // Font first, then template: the font Step's consumer downloads the template into the temp
        // dir as <id>.gif, and that download's Step passes both files to make, with words and font
        // captured by the nested lambdas.
        DataClient.downloadFont(getActivity(), words, gif.getFontType(), new Step(font -> new OkHttpRequest.Builder()
                .url(gif.getUrl()).fileDir(DirManager.getTempDir()).fileName(gif.getId() + ".gif").context(getActivity())
                .download(new Step(template -> make(words, font, template)))));
    }

    void onSecondaryAnimEnd() {
        // Returns to whatever was on the back stack before this fragment.
        getFragmentManager().popBackStack();
    }

    private void make(String words, File font, File template) {
        // The layout is drawn with the downloaded typeface and saved under a millisecond
        // timestamp, so repeated makes do not overwrite each other's pictures; the returned string
        // is used as the picture's path.
        String picture = FileUtils.saveBitmap(textLayout.drawText(Typeface.createFromFile(font)), DirManager.getTempDir(),
                System.currentTimeMillis() + ".png", 100);
        // The new file's path comes back to onSuccess, a log to onFailure.
        FFmpegUtils.addPictureToGif(template.getPath(), picture, DirManager.getTempDir(), new Callback<String>() {
            @Override
            public void onSuccess(String path) {
                // The made GIF is uploaded as image/gif; the answer lists GIFs together with the
                // root URL their addresses are relative to.
                DataClient.commonDataService.createGif(new TypedFile("image/gif", new File(path)), new DataClient.DataListener<GifList>() {
                    @Override
                    public void onData(GifList data) {
                        Stream.of(data.getList()).forEach(GifDetailFragment$$Lambda$1.lambdaFactory$(data.getRootUrl()));
                        overlay.setVisibility(View.GONE);
                        // Opens the share screen only while attached, since getActivity is null
                        // otherwise; it gets the local path, the first listed GIF's URL and the
                        // words.
                        if (isAdded()) {
                            GifGroupActivity.show(getActivity(), ShareGifFragment.newInstance(path, data.getList().get(0).getUrl(), words));
                        }
                    }

                    @Override
                    public void onTrueError() {
                        failed();
                    }
                });
            }

            @Override
            public void onFailure(String log) {
                failed();
            }
        });
    }

    private void failed() {
        // Hides the overlay so another make can be started, then shows the failure toast.
        overlay.setVisibility(View.GONE);
        ToastUtil.show(R.string.gif_failed);
    }

    /**
     * A download of the making: its file goes on to the next step; a failure ends the making.
     */
    private class Step extends ResultCallback<File> {
        /**
         * The work to run on the downloaded file, usually starting the next download.
         */
        private final Consumer<File> next;

        Step(Consumer<File> next) {
            this.next = next;
        }

        @Override
        public void onError(Exception e) {
            // A font or template download error ends the make the same way.
            failed();
        }

        @Override
        public void onResponse(File file) {
            next.accept(file);
        }
    }
}
