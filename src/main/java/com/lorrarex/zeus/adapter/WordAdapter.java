package com.lorrarex.zeus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lorrarex.zeus.R;

import java.util.List;

/**
 * Words in item_word cells; each cell is handed to bindView as it is shown.
 */
public abstract class WordAdapter extends ArrayAdapter<String> {
    protected WordAdapter(Context context, List<String> words) {
        super(context, R.layout.item_word, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        bindView(view, position);
        return view;
    }

    protected abstract void bindView(View view, int position);
}
