package com.valviria.dancinggifmaker;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a set in the strip makes it the set that is shown and saved, from its first frame.
 */
class ThumbnailItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ThumbnailItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.frameSetIndex = position;
        activity.counter = 0;
    }
}
