/*
 * Fills MyVideoActivity's native ad area. Of its five callbacks, a(ad) does the work: it inflates
 * fb_ad_unit_big into native_ad_container, copies the activity's nativeAd texts into it, adds an
 * AdChoices view and registers the views with nativeAd. The error callback only logs, and the
 * other three are empty.
 */
package com.valviria.dancinggifmaker;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.util.ArrayList;
import java.util.List;

class NativeAdListener implements com.facebook.ads.an {
    final MyVideoActivity activity;

    NativeAdListener(MyVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {

        // Logs the two parts of the error. There is no retry and no layout change, so the
        // container stays empty.
        Log.e("FB_ADS..First",adError.b()+"...."+adError.a());
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        if (activity.nativeAd.j()) {
            activity.nativeAd.t();
        }

        LinearLayout adView;

        // Looked up here rather than in onCreate, then stored on the activity's field.
        activity.nativeAdContainer = activity.findViewById(R.id.native_ad_container);
       // Passing the container as parent with attachToRoot false gives the unit the container's
       // layout params; addView below does the actual attach.
       adView =(LinearLayout)LayoutInflater.from(activity).inflate(R.layout.fb_ad_unit_big, activity.nativeAdContainer, false);
        // Each call of this callback adds one more unit to the container.
        activity.nativeAdContainer.addView(adView);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.l());
        nativeAdSocialContext.setText(activity.nativeAd.o());
        nativeAdBody.setText(activity.nativeAd.m());
        nativeAdCallToAction.setText(activity.nativeAd.n());

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Built from the activity and its nativeAd, then inserted at index 0 so it comes first in
        // adChoicesContainer.
        com.facebook.ads.b adChoicesView = new com.facebook.ads.b(activity, activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Register the ad views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // The whole unit and each of its parts go in the list passed to nativeAd below.
        clickableViews.add(adView);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);
        // Every view id used above must exist in fb_ad_unit_big; otherwise findViewById returns
        // null and the earlier setText calls throw.
        activity.nativeAd.a(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }
}
