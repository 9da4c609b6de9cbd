package com.valviria.dancinggifmaker;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import java.util.List;

/**
 * Receives the app list on the UI thread: fills StartActivity's grid, or hides it when the fetch
 * failed.
 */
class UrlCallback {
    final StartActivity activity;

    UrlCallback(StartActivity activity) {
        this.activity = activity;
    }

    void onLoaded(List<HomeItem> items) {
        StartActivity.adItems = items;
        activity.layoutManager = new GridLayoutManager(activity, 5);
        activity.adsRecycler.setLayoutManager(activity.layoutManager);
        activity.adsRecycler.setAdapter(new AdAdapter(items, activity.context));
    }

    void onFailed() {
        activity.adsText.setVisibility(View.GONE);
        activity.adsRecycler.setVisibility(View.GONE);
    }
}
