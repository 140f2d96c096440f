/*
 * Splits the scripts argument on newlines into rows of text; a tap stores that row's text in
 * script, and onReboundAnimEnd then replaces this screen with LipsRecordFragment for that line and
 * the same mode.
 */
package com.lorrarex.zeus.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.utils.ReboundAnimUtils;

/**
 * The lines to read, one a row: the one tapped is recorded next.
 */
public class LipsScriptFragment extends Fragment {
    /**
     * The last tapped line, read when the animation ends, so a later tap before then replaces it.
     */
    String script;

    public static LipsScriptFragment newInstance(int mode, String scripts) {
        LipsScriptFragment fragment = new LipsScriptFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putString("scripts", scripts);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lips_script, container, false);
        ViewGroup list = root.findViewById(R.id.scripts);
        // Every line becomes a row: "a\n\nb\n" gives a, an empty row and b, since split drops only
        // trailing empty strings.
        for (String line : getArguments().getString("scripts").split("\n")) {
            TextView item = (TextView) inflater.inflate(R.layout.item_lips_text, list, false);
            item.setText(line);
            item.setOnClickListener(LipsScriptFragment$$Lambda$1.create(this));
            list.addView(item);
        }
        return root;
    }

    static void onScriptClick(LipsScriptFragment fragment, View view) {
        // The row's own text is what gets passed on, so the line recorded is exactly the one
        // shown.
        fragment.script = ((TextView) view).getText().toString();
        ReboundAnimUtils.animate(view, LipsScriptFragment$$Lambda$2.create(fragment));
    }

    void onReboundAnimEnd() {
        // Skipped once detached, when the fragment manager is no longer there to use.
        if (isAdded()) {
            getFragmentManager().beginTransaction().replace(R.id.container,
                    LipsRecordFragment.newInstance(getArguments().getInt("mode"), script)).addToBackStack(null).commit();
        }
    }
}
