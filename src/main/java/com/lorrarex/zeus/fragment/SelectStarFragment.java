/*
 * Keeps the chosen star names in one list shared by two adapters: the fixed places on top and the
 * full star grid below. Either adapter edits the list and then calls refresh, so both grids redraw
 * together. The list starts from Config.getStars split on commas. After the button's rebound,
 * onAnimFinish joins the list back, stores it locally, sends it to the server in the background
 * and finishes the activity.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.api.DataClient;
import com.lorrarex.zeus.utils.Config;
import com.lorrarex.zeus.utils.ReboundAnimUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * The user's favourite stars: the chosen ones on top (a tap drops one), all stars below (a tap
 * chooses one); the button saves the choice for the user, here and on the server, and closes.
 */
public class SelectStarFragment extends Fragment {
    /**
     * Shared limit: the top grid shows this many places, and the star grid refuses new choices at
     * this size.
     */
    static final int MAX = 3;
    /**
     * Order is choice order, which is the order the top places show and the order onAnimFinish
     * joins.
     */
    final List<String> chosen = new ArrayList<>();
    private BaseAdapter chosenAdapter;
    private BaseAdapter starAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_select_star, container, false);
        // The empty check avoids one empty name, since splitting "" yields a single empty string.
        // A value of "a,b" gives [a, b].
        if (!Config.getStars().isEmpty()) {
            chosen.addAll(Arrays.asList(Config.getStars().split(",")));
        }
        chosenAdapter = new SelectStarFragment$2(this);
        ((GridView) root.findViewById(R.id.chosen_stars)).setAdapter(chosenAdapter);
        starAdapter = new SelectStarFragment$3(this);
        ((GridView) root.findViewById(R.id.stars)).setAdapter(starAdapter);
        root.findViewById(R.id.button).setOnClickListener(SelectStarFragment$$Lambda$1.lambdaFactory$(this));
        return root;
    }

    /**
     * Both adapters read chosen directly, so notifying both is enough to show any change.
     */
    void refresh() {
        chosenAdapter.notifyDataSetChanged();
        starAdapter.notifyDataSetChanged();
    }

    void onButtonClick(View view) {
        ReboundAnimUtils.animate(view, SelectStarFragment$$Lambda$4.lambdaFactory$(this));
    }

    void onAnimFinish() {
        // [a, b] is stored and sent as "a,b"; an empty list sends "".
        String stars = TextUtils.join(",", chosen);
        Config.setStars(stars);
        DataClient.userDataService.changeStars(stars).subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace);
        getActivity().finish();
    }
}
