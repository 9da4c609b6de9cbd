/*
 * onChanged sets dataChanged under the list's lock, then asks for a redraw and a layout so the
 * next layout pass rebuilds from the adapter. onInvalidated goes through reloadViews instead.
 */
package com.valviria.dancinggifmaker;

import android.database.DataSetObserver;

/**
 * Relays the adapter's changes to its HorizontalListView.
 */
class ListDataObserver extends DataSetObserver {
    final HorizontalListView list;

    ListDataObserver(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void onChanged() {
        synchronized (list) {
            list.dataChanged = true;
        }
        list.invalidate();
        list.requestLayout();
    }

    @Override
    public void onInvalidated() {
        list.reloadViews();
        list.invalidate();
    }
}
