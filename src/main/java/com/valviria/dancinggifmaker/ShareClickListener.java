/*
 * Shares the current GIF by passing the share screen's imageUri to its shareImage method.
 */
package com.valviria.dancinggifmaker;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Share_Gif_Activity activity;

    ShareClickListener(Share_Gif_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage(activity.imageUri);
    }
}
