/*
 * Receives native ad results for StartActivity. The two-argument a logs the error's b() and a()
 * values. The one-argument a builds the ad into the start screen: it inflates fb_ad_unit_big into
 * native_ad_container, fills in the title and body from nativeAd, adds an ad-choices view, and
 * passes the view with its media and icon views to nativeAd.a.
 */
package com.valviria.dancinggifmaker;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.util.Collections;

/**
 * Shows the loaded native ad in the start screen's ad container; a failure only logs.
 */
class HomeNativeAdListener implements com.facebook.ads.an {
    final StartActivity activity;

    HomeNativeAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        Log.e("FB_ADS..Home", adError.b() + "...." + adError.a());
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        activity.bannerContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        // Inflated with attach false, so the addView below is the only step that attaches it.
        View adView = LayoutInflater.from(activity).inflate(R.layout.fb_ad_unit_big, activity.bannerContainer, false);
        activity.bannerContainer.addView(adView);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(activity.nativeAd.l());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(activity.nativeAd.m());
        activity.adChoices = new com.facebook.ads.b(activity, activity.nativeAd, true);
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(activity.adChoices, 0);
        activity.nativeAd.a(adView, (MediaView) adView.findViewById(R.id.native_ad_media),
                (AdIconView) adView.findViewById(R.id.native_ad_icon), Collections.singletonList(adView));
    }
}
