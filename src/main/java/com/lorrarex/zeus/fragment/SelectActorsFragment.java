/*
 * Fetches the lips tags on a pool thread only while the shared list is empty, and draws each tag
 * as a toggleable text item. The tag objects hold their own selected flag, so a selection outlives
 * the view. A tap flips a tag unless that would push the count past MAX, and the count is rebuilt
 * by a full pass each time. Confirming collects the selected names and, with at least one,
 * replaces the container with ActorsFragment on the back stack. It passes the stored arguments
 * plus the names joined by commas.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.api.model.TagPojo;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ThreadPool;
import com.lorrarex.zeus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses actors by tag, three tags at most; confirming shows the actors of the chosen tags.
 */
public class SelectActorsFragment extends Fragment {
    /**
     * Upper bound on selected tags: a new selection is allowed only while fewer than this many are
     * selected.
     */
    static final int MAX = 3;
    final List<TagPojo> tags = new ArrayList<>();
    /**
     * Scratch counter, reset and filled by checkTagIsCanAdd; its value means something only right
     * after that call.
     */
    int selectedCount;
    private ViewGroup tagsView;

    /**
     * saveToBackStack reads these three values back under the same keys when it builds
     * ActorsFragment.
     */
    public static SelectActorsFragment newInstance(String words, int mode, String audioPath) {
        SelectActorsFragment fragment = new SelectActorsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("words", words);
        bundle.putInt("mode", mode);
        bundle.putString("audio", audioPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_actors, container, false);
        tagsView = root.findViewById(R.id.tags);
        root.findViewById(R.id.confirm).setOnClickListener(SelectActorsFragment$$Lambda$3.lambdaFactory$(this));
        // A fragment replaced onto the back stack keeps its fields while its view is destroyed.
        // Coming back therefore redraws the kept tags instead of fetching them again.
        if (!tags.isEmpty()) {
            showTags();
            return root;
        }
        SelectActorsFragment$1 handler = new SelectActorsFragment$1(this);
        ThreadPool.execute(() -> {
            List<TagPojo> list = null;
            try {
                list = DataClient.commonDataService.getLipsTags();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The message is sent even when the call threw, and the null list becomes the failure
            // toast in the handler.
            handler.obtainMessage(0, list).sendToTarget();
        });
        return root;
    }

    /**
     * Removing all views first means repeated calls never duplicate items.
     */
    void showTags() {
        tagsView.removeAllViews();
        for (TagPojo tag : tags) {
            TextView item = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_lips_text, tagsView, false);
            item.setText(tag.getName());
            // Mirrors the stored flag, so a redraw shows earlier selections.
            item.setActivated(tag.isSelected());
            item.setOnClickListener(v -> {
                // Deselecting is always allowed; only selecting checks the count. With two
                // selected, the count is 2 < 3 and a third is selected; with three, the count is 3
                // and the full toast shows.
                if (tag.isSelected() || checkTagIsCanAdd()) {
                    tag.setSelected(!tag.isSelected());
                    v.setActivated(tag.isSelected());
                } else {
                    ToastUtil.show(R.string.lips_tags_full);
                }
            });
            tagsView.addView(item);
        }
    }

    boolean checkTagIsCanAdd() {
        // Reset is required because the field keeps the total from the previous pass.
        selectedCount = 0;
        Stream.of(tags).forEach(SelectActorsFragment$$Lambda$2.lambdaFactory$(this));
        return selectedCount < MAX;
    }

    static void countSelected(SelectActorsFragment fragment, TagPojo tag) {
        if (tag.isSelected()) {
            fragment.selectedCount++;
        }
    }

    List<String> createSelectActorsDataList() {
        List<String> list = new ArrayList<>();
        Stream.of(tags).forEach(SelectActorsFragment$$Lambda$1.lambdaFactory$(list));
        return list;
    }

    static void addSelectedName(List list, TagPojo tag) {
        if (tag.isSelected()) {
            list.add(tag.getName());
        }
    }

    void addTransferPage(View view) {
        ReboundAnimUtils.animate(view, SelectActorsFragment$$Lambda$4.lambdaFactory$(this));
    }

    void saveToBackStack() {
        List<String> list = createSelectActorsDataList();
        // An empty selection only toasts. The isAdded check drops a confirm that lands after the
        // fragment has left, since the transaction needs an attached fragment.
        if (list.isEmpty()) {
            ToastUtil.show(R.string.lips_no_tag);
        } else if (isAdded()) {
            Bundle args = getArguments();
            // Selected names "A" and "B" become the single argument "A,B".
            getFragmentManager().beginTransaction().replace(R.id.container, ActorsFragment.newInstance(args.getString("words"),
                    args.getInt("mode"), args.getString("audio"), TextUtils.join(",", list))).addToBackStack(null).commit();
        }
    }
}
