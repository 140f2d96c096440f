/*
 * Adapts the fragment's chosen list to a fixed grid of MAX cells and pads cells past the list's
 * size with empty strings. A filled cell removes its star after a rebound and refreshes both grids
 * through the fragment. An empty cell only toasts.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.adapter.WordAdapter;
import com.lorrarex.zeus.utils.ReboundAnimUtils;
import com.lorrarex.zeus.utils.ToastUtil;

/**
 * The chosen stars in MAX places; a tapped star springs and is dropped, an empty place tells
 * where to choose.
 */
final class SelectStarFragment$2 extends WordAdapter {
    private final SelectStarFragment fragment;

    SelectStarFragment$2(SelectStarFragment fragment) {
        super(fragment.getActivity(), fragment.chosen);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The count is fixed, so with one star chosen the grid shows that star and two empty
        // places.
        return SelectStarFragment.MAX;
    }

    @Override
    public String getItem(int position) {
        // Reads the live list, so after a refresh, removals show at once. Position 2 of a
        // one-element list gives "".
        return position < fragment.chosen.size() ? fragment.chosen.get(position) : "";
    }

    @Override
    protected void bindView(View view, int position) {
        // The listener is picked at bind time; a refresh rebinds, so cells switch between filled
        // and empty behaviour.
        view.setOnClickListener(position < fragment.chosen.size()
                ? SelectStarFragment$2$$Lambda$2.lambdaFactory$(this, view, position)
                : SelectStarFragment$2$$Lambda$1.lambdaFactory$(this));
    }

    void onEmptyClick(View view) {
        ToastUtil.show(R.string.star_pick);
    }

    void onChosenClick(View item, int position, View view) {
        ReboundAnimUtils.animate(item, SelectStarFragment$2$$Lambda$3.lambdaFactory$(this, position));
    }

    void removeChosen(int position) {
        // The position was captured at bind time, so the guard skips it if the list has shrunk
        // before this runs.
        if (position < fragment.chosen.size()) {
            fragment.chosen.remove(position);
            fragment.refresh();
        }
    }
}
