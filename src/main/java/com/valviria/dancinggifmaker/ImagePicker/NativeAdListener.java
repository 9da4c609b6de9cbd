/*
 * Callback that initNativeAd sets on the activity's nativeAd. Only two of its methods do anything.
 * One logs the two values of the h error under the FB_ADS..First tag. The other inflates
 * fb_ad_unit_big into native_ad_container, fills its text views from nativeAd, adds the choices
 * view once and passes the views and a list of clickable ones to nativeAd. The remaining callbacks
 * are empty.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.an;
import com.facebook.ads.h;
import com.valviria.dancinggifmaker.R;

import java.util.ArrayList;
import java.util.List;

class NativeAdListener implements an {
    private final Gallery_select_activity activity;

    NativeAdListener(Gallery_select_activity activity) {
        this.activity = activity;
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void a(com.facebook.ads.a_2 ad, h adError) {
        Log.e("FB_ADS..First", adError.b() + "...." + adError.a());
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        if (activity.nativeAd.j()) {
            activity.nativeAd.t();
        }
        // The container is looked up here, when the callback runs, and not in onCreate, then
        // stored on the activity.
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit_big, activity.adContainer, false);
        activity.adContainer.addView(adView);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        // Add adChoices icon.
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.l());
        nativeAdSocialContext.setText(activity.nativeAd.o());
        nativeAdBody.setText(activity.nativeAd.m());
        nativeAdCallToAction.setText(activity.nativeAd.n());

        // The choices view is made only once per activity and kept in adChoicesView, so a later
        // call skips this block and the new unit's choices container stays empty.
        if (null == activity.adChoicesView) {
            activity.adChoicesView = new com.facebook.ads.b(activity, activity.nativeAd, true);
            adChoicesContainer.addView(activity.adChoicesView, 0);
        }

        // Register the ad views to listen for clicks.
        List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(adView);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdSocialContext);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdMedia);

        // Receives the unit, its media view, its icon view and the seven clickable views gathered
        // above.
        activity.nativeAd.a(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }

}
