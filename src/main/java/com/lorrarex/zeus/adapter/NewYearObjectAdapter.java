package com.lorrarex.zeus.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lorrarex.zeus.R;

/**
 * The bless objects, one word a cell.
 */
public class NewYearObjectAdapter extends ArrayAdapter<String> {
    public NewYearObjectAdapter(Context context, String[] words) {
        super(context, R.layout.item_word, words);
    }
}
