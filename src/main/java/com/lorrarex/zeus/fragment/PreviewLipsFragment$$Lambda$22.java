/*
 * Routes a view click to the static PreviewLipsFragment.onActorsLabelClick, passing the clicked
 * view with no fragment or other captured state.
 */
package com.lorrarex.zeus.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PreviewLipsFragment$$Lambda$22 implements View.OnClickListener {
    /**
     * Created once at class load; lambdaFactory$ hands out this same reference.
     */
    private static final PreviewLipsFragment$$Lambda$22 $instance = new PreviewLipsFragment$$Lambda$22();

    private PreviewLipsFragment$$Lambda$22() {
    }

    public static View.OnClickListener lambdaFactory$() {
        return $instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        PreviewLipsFragment.onActorsLabelClick(view);
    }
}
