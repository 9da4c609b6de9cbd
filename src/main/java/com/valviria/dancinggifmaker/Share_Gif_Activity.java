/*
 * Shows the GIF named by the Image_Uri extra in a square sized to the shorter screen side. Save,
 * share, share-app and more-app buttons each delegate to a listener that receives this activity.
 * shareImage sends a URI to a chooser as image/gif. Back, up and the home menu item first set
 * navigationTarget. Then, when interstitialAd.b() is true, they call c() on it; otherwise they
 * navigate straight away.
 */
package com.valviria.dancinggifmaker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.a.a.d.b.b_2;
import com.a.a.e_2;

public class Share_Gif_Activity extends android.support.v7.app.l {

    Toolbar toolbar;
    /**
     * Set to "back" or "home" just before the interstitial check in onBackPressed and
     * onOptionsItemSelected; the direct-navigation branches do not read it.
     */
    String navigationTarget, imageUriString;
    Uri imageUri;
    RelativeLayout imageLayout;
    ImageView gifImage;
    Button saveButton, shareButton, shareAppButton, moreAppButton;
    com.facebook.ads.t interstitialAd;
    com.facebook.ads.m bannerAd;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_share_activity);
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        i().a(true);
        i().a("Share Gif Photo Frame");
        // The extra is required: getStringExtra returns null when it is absent, and Uri.parse
        // throws on null.
        imageUri = Uri.parse(getIntent().getStringExtra("Image_Uri"));
        imageUriString = imageUri.toString();
        gifImage = (ImageView) findViewById(R.id.gif_image_share);
        saveButton = (Button) findViewById(R.id.btn_save);
        shareButton = (Button) findViewById(R.id.btn_share);
        shareAppButton = (Button) findViewById(R.id.btn_share_app);
        moreAppButton = (Button) findViewById(R.id.btn_more_app);
        imageLayout = (RelativeLayout) findViewById(R.id.rel_img);
        // Width and height both become the shorter screen side; for example, a 720 by 1280 display
        // gives a 720 by 720 square, and requestLayout applies it.
        int size = getSquareSize(this);
        imageLayout.getLayoutParams().width = size;
        imageLayout.getLayoutParams().height = size;
        imageLayout.requestLayout();
        e_2.b(context).a(imageUri).a(b_2.SOURCE).c().a(gifImage);
        loadInterstitialAd();
        // Only the banner depends on adsEnabled here; loadInterstitialAd runs either way.
        if (AdConfig.adsEnabled) {
            try {
                RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adView1);
                bannerAd = new com.facebook.ads.m(this, AdConfig.bannerId, com.facebook.ads.l.a);
                adLayout.addView(bannerAd);
                bannerAd.a();
            }catch (Exception ignored){}
        }
        saveButton.setOnClickListener(new SaveClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        shareAppButton.setOnClickListener(new ShareAppClickListener(this));
        moreAppButton.setOnClickListener(new MoreAppClickListener(this));
    }


    /**
     * Here a() runs with no adsEnabled check and outside the try, so an exception from it reaches
     * onCreate; only setting the listener is guarded.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.t(this, AdConfig.interstitialId);
        interstitialAd.a();
        try {
            interstitialAd.a(new ShareInterstitialListener(this));
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts the given URI in EXTRA_STREAM and a store link built from this package name in
     * EXTRA_TEXT, then lets the user pick a target through the system chooser.
     */
    void shareImage(Uri resultUri) {
        Intent shareGifIntent = new Intent(Intent.ACTION_SEND);
        shareGifIntent.setType("image/gif");
        shareGifIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.context.getPackageName() + "&hl=en");
        shareGifIntent.putExtra(Intent.EXTRA_STREAM, resultUri);
        startActivity(Intent.createChooser(shareGifIntent, "Share Gif"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        navigationTarget = "back";
        // When b() is true this method does not finish the screen; it only calls c().
        if (interstitialAd.b()) {
            interstitialAd.c();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so both handled items report the event consumed; only the default case asks
        // the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                navigationTarget = "back";
                if (interstitialAd.b()) {
                    interstitialAd.c();
                    break;
                } else {
                    finish();
                    break;
                }
            case R.id.action_home:
                navigationTarget = "home";
                if (interstitialAd.b()) {
                    interstitialAd.c();
                    break;
                } else {
                    // CLEAR_TOP closes the activities above an existing StartActivity in the task,
                    // this one included, instead of stacking another one on top.
                    Intent intent = new Intent(Share_Gif_Activity.this, StartActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Needs only a Context. For example, a 1080 by 1920 display in either orientation gives 1080.
     */
    public static int getSquareSize(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // The short side in either orientation, so the square fits the screen.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }
}
