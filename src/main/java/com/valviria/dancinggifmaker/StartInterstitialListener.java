/*
 * e() first calls interstitialAd.a() and then goes on with the start screen's pending choice. The
 * error callback only logs.
 */
package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.util.Log;

/**
 * Once the interstitial is closed, goes on with the StartActivity's pendingAction.
 */
class StartInterstitialListener implements com.facebook.ads.w {
    final StartActivity activity;

    StartInterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        activity.interstitialAd.a();
        // Case is ignored, and only "makeVideo" opens the gallery. "myVideo", any other value and
        // null all open MyVideoActivity.
        if ("makeVideo".equalsIgnoreCase(activity.pendingAction)) {
            activity.openGallery();
        } else {
            Intent intent = new Intent(activity, MyVideoActivity.class);
            // CLEAR_TOP is used here as in MyVideoClickListener, so both paths open the screen the
            // same way.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        Log.e("FB_ADS..Interstitial", adError.b() + "...." + adError.a());
    }
}
