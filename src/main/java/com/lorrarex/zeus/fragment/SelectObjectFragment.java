/*
 * Builds one text item per name in the bless_targets array, pairs each with its 1-based type, and
 * makes the first the current target. Objects come from the comma-separated BLESS_OBJECT
 * preference and fill a grid through NewYearObjectAdapter. After an object's rebound,
 * onItemAnimFinish starts LoadingActivity with that object's word in three argument places, a
 * fixed 1, and the current target's type. onAnimFinish finishes the hosting activity.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.activity.LoadingActivity;
import com.lorrarex.zeus.adapter.NewYearObjectAdapter;
import com.lorrarex.zeus.api.model.BlessTargetPojo;
import com.lorrarex.zeus.manager.SharedPreferencesHelper;
import com.lorrarex.zeus.utils.ReboundAnimUtils;

/**
 * The new year blessing: the kinds of blessing on top (one chosen, the first at start) and the
 * bless objects the server gave below; a tapped object makes the blessing video for it.
 */
public class SelectObjectFragment extends Fragment {
    private ViewGroup targetLayout;
    /**
     * Set during onCreateView through the first name and replaced on each target tap;
     * onItemAnimFinish reads its type.
     */
    private BlessTargetPojo target;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_object, container, false);
        root.findViewById(R.id.back).setOnClickListener(SelectObjectFragment$$Lambda$3.lambdaFactory$(this));
        targetLayout = (ViewGroup) root.findViewById(R.id.targets);
        String[] names = getResources().getStringArray(R.array.bless_targets);
        for (int i = 0; i < names.length; i++) {
            // Types start at 1: the third name gets type 3.
            BlessTargetPojo pojo = new BlessTargetPojo(names[i], i + 1);
            TextView view = (TextView) inflater.inflate(R.layout.item_word, targetLayout, false);
            view.setText(pojo.getName());
            view.setOnClickListener(SelectObjectFragment$$Lambda$1.lambdaFactory$(this, pojo));
            targetLayout.addView(view);
            // Called directly, so the first name is selected without a tap. The item is added
            // before this call, so the activation loop finds it.
            if (i == 0) {
                onTargetClick(pojo, view);
            }
        }
        String words = SharedPreferencesHelper.getString(SharedPreferencesHelper.Field.BLESS_OBJECT, "");
        // An empty preference gives an empty grid, because splitting "" would give one empty cell.
        // A value of "a,b" gives two cells.
        NewYearObjectAdapter adapter = new NewYearObjectAdapter(getActivity(), words.isEmpty() ? new String[0] : words.split(","));
        GridView grid = (GridView) root.findViewById(R.id.objects);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(SelectObjectFragment$$Lambda$2.lambdaFactory$(this, adapter));
        return root;
    }

    void onTargetClick(BlessTargetPojo target, View view) {
        this.target = target;
        for (int i = 0; i < targetLayout.getChildCount(); i++) {
            // Only the tapped item is activated and every other child is cleared, so one target at
            // a time is shown as chosen.
            targetLayout.getChildAt(i).setActivated(targetLayout.getChildAt(i) == view);
        }
    }

    void onObjectItemClick(NewYearObjectAdapter adapter, AdapterView parent, View view, int position, long id) {
        ReboundAnimUtils.animate(view, SelectObjectFragment$$Lambda$5.lambdaFactory$(this, parent, position, adapter));
    }

    void onItemAnimFinish(AdapterView parent, int position, NewYearObjectAdapter adapter) {
        String word = adapter.getItem(position);
        // The same word fills three argument places.
        LoadingActivity.start(getActivity(), word, word, word, 1, target.getType());
    }

    void onBackPressed(View view) {
        ReboundAnimUtils.animate(view, SelectObjectFragment$$Lambda$4.lambdaFactory$(this));
    }

    void onAnimFinish() {
        getActivity().finish();
    }
}
