package com.valviria.dancinggifmaker.ImagePicker;

import android.content.Intent;

import com.facebook.ads.h;
import com.facebook.ads.w;
import com.valviria.dancinggifmaker.MainActivity;

/**
 * Only e(ad) acts; every other callback here is empty.
 */
class InterstitialListener implements w {
    private final Gallery_select_activity activity;

    InterstitialListener(Gallery_select_activity activity) {
        this.activity = activity;
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        // Calls a() on the ad again, then opens MainActivity with selectedImage, which
        // ImageClickListener sets before calling c(). The "image" key and CLEAR_TOP must match
        // ImageClickListener's direct path.
        activity.interstitialAd.a();
        // Create the next intent.
        Intent intent = new Intent(activity, MainActivity.class);
        // Clear the Activities above the MainActivity if it is already running.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Attach the selected image path to the Intent.
        intent.putExtra("image", activity.selectedImage);
        // Launch the next Activity using the given Intent.
        activity.startActivity(intent);
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, h adError) {
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }
}
