/*
 * Opens the share screen for MyVideoActivity's chosen GIF once the interstitial's e() fires, after
 * first calling interstitialAd.a(). openShare takes the activity as an argument and keeps no state
 * of its own. The error callback only logs, so no share screen opens on that path.
 */
package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

/**
 * Once the interstitial is closed, opens the share screen with the GIF at savedPosition.
 */
class MyVideoInterstitialListener implements com.facebook.ads.w {
    final MyVideoActivity activity;

    MyVideoInterstitialListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    static void openShare(MyVideoActivity activity) {
        Intent intent = new Intent(activity, Share_Gif_Activity.class);
        // savedPosition must be a valid index into videos. The file's path becomes a file URI
        // string in the "Image_Uri" extra.
        intent.putExtra("Image_Uri", Uri.fromFile(new File(activity.videos.get(activity.savedPosition).getPath())).toString());
        activity.startActivity(intent);
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        activity.interstitialAd.a();
        openShare(activity);
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        Log.e("FB_ADS..Interstitial", adError.b() + "...." + adError.a());
    }
}
