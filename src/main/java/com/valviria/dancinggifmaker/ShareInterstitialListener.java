package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.util.Log;

/**
 * Once the interstitial is closed, goes where the share screen's navigationTarget says: home to the
 * start screen, else back.
 */
class ShareInterstitialListener implements com.facebook.ads.w {
    final Share_Gif_Activity activity;

    ShareInterstitialListener(Share_Gif_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void e(com.facebook.ads.a_2 ad) {
        activity.interstitialAd.a();
        if ("home".equals(activity.navigationTarget)) {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        Log.e("FB_ADS..Interstitial", adError.b() + "...." + adError.a());
    }
}
