// Stand-in for HListView (it.sephiroth.android.library.widget, not served): lays out a view for
// each of the adapter's items side by side, again when its data change; a tap on one is an item
// click. Put it in a HorizontalScrollView to scroll it.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            int position = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(view -> performItemClick(view, position, adapter.getItemId(position)));
            addView(child);
        }
    }
}
