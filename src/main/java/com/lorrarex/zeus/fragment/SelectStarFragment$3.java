package com.lorrarex.zeus.fragment;

import android.view.View;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.adapter.WordAdapter;
import com.lorrarex.zeus.utils.ToastUtil;

/**
 * All stars, the chosen ones marked; a tap chooses a star or drops a chosen one, and with MAX
 * chosen a new one is refused.
 */
final class SelectStarFragment$3 extends WordAdapter {
    private final SelectStarFragment fragment;

    SelectStarFragment$3(SelectStarFragment fragment) {
        super(fragment.getActivity(), InputStarFragment.starWords);
        this.fragment = fragment;
    }

    @Override
    protected void bindView(View view, int position) {
        view.setActivated(fragment.chosen.contains(getItem(position)));
        view.setOnClickListener(view.isActivated() || fragment.chosen.size() < SelectStarFragment.MAX
                ? SelectStarFragment$3$$Lambda$2.lambdaFactory$(this, position)
                : SelectStarFragment$3$$Lambda$1.lambdaFactory$(this));
    }

    void onFullClick(View view) {
        ToastUtil.show(R.string.star_full);
    }

    void onItemClick(int position, View view) {
        String star = getItem(position);
        if (!fragment.chosen.remove(star)) {
            fragment.chosen.add(star);
        }
        fragment.refresh();
    }
}
