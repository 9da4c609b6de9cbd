/*
 * Handles the editor's interstitial callbacks for MainActivity. e() either renders the photo
 * container into overlayBitmap and starts SaveGifTask, or finishes the editor. The error callback
 * only logs.
 */
package com.valviria.dancinggifmaker;

import android.util.Log;

/**
 * Once the editor's interstitial is closed, saves the GIF when that was pending, else leaves.
 */
class InterstitialEventListener implements com.facebook.ads.w {
    final MainActivity activity;

    InterstitialEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        if ("save".equals(activity.pendingAction)) {
            // Cleared first, so any later e() call finishes the editor instead of saving again.
            activity.pendingAction = null;
            // The capture is scaled to a square whose side is the screen width.
            activity.overlayBitmap = MainActivity.scaleBitmap(MainActivity.captureView(activity.photoContainer), activity.screenWidth, activity.screenWidth);
            activity.new SaveGifTask().execute();
        } else {
            activity.finish();
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        Log.e("FB_ADS..Interstitial", adError.b() + "...." + adError.a());
    }
}
