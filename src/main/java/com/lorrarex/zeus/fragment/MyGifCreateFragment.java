package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.adapter.GifGroupAdapter;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.Gif;
import com.lorrarex.zeus.api.model.GifList;
import com.lorrarex.zeus.api.okhttp.callback.ResultCallback;
import com.lorrarex.zeus.api.okhttp.request.OkHttpRequest;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ToastUtil;
import com.lorrarex.zeus.widget.PullToRefreshRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's GIFs, a page at a time: pulled down they load again, pulled up the next page comes.
 * A tap selects a GIF or lets it go, the round button selects all or none; the selected ones are
 * deleted on the server or saved to the gallery. Create goes back to the GIF groups.
 */
public class MyGifCreateFragment extends Fragment {
    final List<Gif> gifs = new ArrayList<>();
    final List<Gif> selectedGifs = new ArrayList<>();
    boolean isDeleting;
    int currentPage = 1;
    ImageView selfViewImage;
    PullToRefreshRecyclerView pullToRefresh;
    private GifGroupAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_gif_create, container, false);
        selfViewImage = (ImageView) view.findViewById(R.id.self_view);
        selfViewImage.setOnClickListener(MyGifCreateFragment$$Lambda$1.create(this));
        view.findViewById(R.id.create).setOnClickListener(MyGifCreateFragment$$Lambda$3.create(this));
        view.findViewById(R.id.delete).setOnClickListener(MyGifCreateFragment$$Lambda$4.create(this));
        view.findViewById(R.id.save).setOnClickListener(MyGifCreateFragment$$Lambda$5.create(this));
        pullToRefresh = (PullToRefreshRecyclerView) view.findViewById(R.id.pull_to_refresh);
        pullToRefresh.setOnRefreshListener(MyGifCreateFragment$$Lambda$2.create(this));
        RecyclerView list = pullToRefresh.getRefreshableView();
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new GifGroupAdapter(gifs, selectedGifs, (v, position, item) -> select((Gif) item));
        list.setAdapter(adapter);
        reload();
        return view;
    }

    private void select(Gif gif) {
        if (!selectedGifs.remove(gif)) {
            selectedGifs.add(gif);
        }
        showSelection();
    }

    private void showSelection() {
        boolean all = !gifs.isEmpty() && selectedGifs.size() == gifs.size();
        selfViewImage.setImageResource(all ? R.drawable.create_gif_self_view_selected : R.drawable.create_gif_self_view_unselected);
        adapter.notifyDataSetChanged();
    }

    // select all, or none when all are selected
    void onSelectGifClick(View view) {
        boolean all = selectedGifs.size() < gifs.size();
        selectedGifs.clear();
        if (all) {
            selectedGifs.addAll(gifs);
        }
        showSelection();
    }

    void refreshGifs(PullToRefreshBase view) {
        if (view.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            DataClient.commonDataService.fetchMyGifs(currentPage + 1, new MyGifCreateFragment$5(this));
        } else {
            currentPage = 1;
            reload();
        }
    }

    /**
     * Loads page currentPage of the user's GIFs in place of the list; a delete has ended by then.
     */
    void reload() {
        isDeleting = false;
        DataClient.commonDataService.fetchMyGifs(currentPage, new MyGifCreateFragment$4(this));
    }

    /**
     * A page arrived, null when it failed: it replaces the list and lets the selection go, or adds
     * to it as the next page.
     */
    void showGifs(GifList list, boolean replace) {
        pullToRefresh.onRefreshComplete();
        if (list == null) {
            ToastUtil.show(R.string.gif_load_failed);
            return;
        }
        if (replace) {
            gifs.clear();
            selectedGifs.clear();
        } else {
            currentPage++;
        }
        gifs.addAll(list.getList());
        showSelection();
        pullToRefresh.setMode(currentPage < list.getPageCount() ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    void onCreateGifClick(View view) {
        ReboundAnimUtils.play(view, MyGifCreateFragment$$Lambda$7.create(this));
    }

    // after create's rebound: back to the GIF groups
    void onAnimationEnd() {
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    void onDeleteClick(View view) {
        if (selectedGifs.isEmpty()) {
            ToastUtil.show(R.string.gif_select_first);
        } else if (!isDeleting) {
            isDeleting = true;
            DataClient.commonDataService.deleteGifs(Stream.of(selectedGifs).map(Gif::getId).collect(Collectors.joining(",")),
                    new MyGifCreateFragment$3(this));
        }
    }

    void onSaveClick(View view) {
        if (selectedGifs.isEmpty()) {
            ToastUtil.show(R.string.gif_select_first);
        } else {
            Stream.of(selectedGifs).forEach(MyGifCreateFragment$$Lambda$6.create(this));
        }
    }

    /**
     * Downloads the GIF into the gallery's pictures.
     */
    void handleGif(Gif gif) {
        new OkHttpRequest.Builder().url(gif.getUrl()).fileDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .getPath()).fileName(gif.getId() + ".gif").context(getActivity()).download(new ResultCallback<File>() {
            @Override
            public void onError(Exception e) {
                ToastUtil.show(R.string.gif_save_failed);
            }

            @Override
            public void onResponse(File file) {
                MediaScannerConnection.scanFile(getActivity(), new String[]{file.getPath()}, null, null);
                ToastUtil.show(R.string.video_saved);
            }
        });
    }
}
