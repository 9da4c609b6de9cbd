package com.valviria.dancinggifmaker;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a GIF opens the share screen with it, after the interstitial when one is shown.
 */
class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final MyVideoActivity activity;

    VideoItemClickListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.savedPosition = position;
        if (activity.interstitialAd.b()) {
            activity.interstitialAd.c();
        } else {
            MyVideoInterstitialListener.openShare(activity);
        }
    }
}
