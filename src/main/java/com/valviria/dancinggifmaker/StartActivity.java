/*
 * Home screen that leads to the photo picker or the saved-creations list behind a
 * storage-permission check, and shows ads. When a network is present, onCreate loads a remote ad
 * list. It sets up the interstitial and, if enabled, the native ad. It opens a link when a from
 * extra is present, and shows a permission help dialog on first run for some manufacturers.
 * hasStoragePermission asks for READ_EXTERNAL_STORAGE when missing. onRequestPermissionsResult
 * then continues according to pendingAction: "makeVideo" leads to the gallery and anything else to
 * MyVideoActivity, unless interstitialAd.b() is true.
 */
package com.valviria.dancinggifmaker;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valviria.dancinggifmaker.ImagePicker.Gallery_select_activity;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends android.support.v7.app.l {
    Context context;
    GridLayoutManager layoutManager;
    Activity activity;
    LinearLayout bannerContainer;
    LinearLayout makeVideoButton, myVideoButton, moreButton;
    /**
     * Read without a null check in onRequestPermissionsResult, so it must be set before
     * hasStoragePermission can trigger a request.
     */
    String pendingAction;
    String adsUrl = "http://apps.example/api/ads.php";
    TextView adsText;
    RecyclerView adsRecycler;
    ProgressDialog progressDialog;
    com.facebook.ads.t interstitialAd;
    com.facebook.ads.aj nativeAd;
    com.facebook.ads.b adChoices;
    /**
     * Static, so the list outlives this activity instance and is shared across the whole process.
     */
    public static List<HomeItem> adItems = new ArrayList<>();
    android.support.v7.app.k alertDialog;


    /**
     * Replaced in onCreate by getStringExtra, which returns null for an absent extra.
     */
    String fromExtra = "";
    String linkExtra = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        activity = StartActivity.this;
        context = getApplicationContext();
        adsRecycler = (RecyclerView) findViewById(R.id.ads_recycler);
        adsText = (TextView) findViewById(R.id.txt_ads);
        // Without a network, no request is made and the ad label and list are hidden.
        if (isNetworkAvailable()) {
            loadAdsFromUrl(adsUrl);
        } else {
            adsText.setVisibility(View.GONE);
            adsRecycler.setVisibility(View.GONE);
        }
        loadInterstitialAd();
        if (AdConfig.adsEnabled) {
            loadNativeAd();
        }
        // Prefs.prefs is static; it is initialised once with the application context before the
        // first-run check below reads it.
        if (Prefs.prefs == null) {
            Prefs.init(context);
        }
        try {
            if (getIntent() != null) {
                this.fromExtra = getIntent().getStringExtra("from");
                this.linkExtra = getIntent().getStringExtra("link");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("str_from", fromExtra + "..");
        // A non-null from extra opens linkExtra in a viewer, and NEW_TASK starts it in its own
        // task. linkExtra must then be present, because Uri.parse does not accept null.
        if (fromExtra != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(linkExtra));
            startActivity(intent);
        }
        // The flag defaults to "yes" when unset, and nothing in this class writes it, so the check
        // passes on every start until another value is stored.
        if (Prefs.prefs.getString("isFirstTime", "yes").equals("yes")) {
            // The dialog is shown only for a fixed set of manufacturers, compared
            // case-insensitively with Build.MANUFACTURER.
            if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi") || Build.MANUFACTURER.equalsIgnoreCase("Letv") || Build.MANUFACTURER.equalsIgnoreCase("oppo") || Build.MANUFACTURER.equalsIgnoreCase("vivo") || Build.MANUFACTURER.equalsIgnoreCase("huawei") || Build.MANUFACTURER.equalsIgnoreCase("Honor")) {
                showPermissionDialog();
            }
        }
        makeVideoButton = (LinearLayout) findViewById(R.id.lin_make_video);
        makeVideoButton.setOnClickListener(new MakeVideoClickListener(this));
        myVideoButton = (LinearLayout) findViewById(R.id.lin_my_video);
        myVideoButton.setOnClickListener(new MyVideoClickListener(this));
        moreButton = (LinearLayout) findViewById(R.id.lin_more);
        moreButton.setOnClickListener(new MoreClickListener(this));
    }

    /**
     * Returns true only when the permission check already reports PERMISSION_GRANTED. Otherwise it
     * requests the permission with code 1 and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    final boolean hasStoragePermission() {
        int checkPermission = android.support.v4.a.b.a(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            android.support.v4.app.a_2.a(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches hasStoragePermission. An empty result array or a denial closes the
            // home screen.
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                } else {
                    // Only "makeVideo", in any letter case, goes to the gallery; every other
                    // pendingAction value leads to MyVideoActivity.
                    if (pendingAction.equalsIgnoreCase("makeVideo")) {
                        if (interstitialAd.b()) {
                            interstitialAd.c();
                        } else {
                            openGallery();
                        }
                    } else if (interstitialAd != null && interstitialAd.b()) {
                        interstitialAd.c();
                    } else {
                        Intent intent = new Intent(StartActivity.this, MyVideoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                }
                return;
            default:
                return;
        }
    }

    private void loadNativeAd() {
        nativeAd = new com.facebook.ads.aj(StartActivity.this, AdConfig.nativeId);
        nativeAd.a(new HomeNativeAdListener(StartActivity.this));
        nativeAd.i();
    }

    /**
     * The object is built even when ads are disabled, so interstitialAd is non-null after
     * onCreate; the makeVideo branch above calls it without a null check.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.t(this, AdConfig.interstitialId);
        if (AdConfig.adsEnabled) {
            try {
                interstitialAd.a();
                interstitialAd.a(new StartInterstitialListener(StartActivity.this));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a progress dialog still showing when the user comes back to this screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // Starts ExitActivity and finishes this screen, and only then runs the default back
        // handling.
        Intent intent = new Intent(StartActivity.this, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * The URL request goes through AdUrlLoader, with a UrlCallback built around this activity.
     */
    public void loadAdsFromUrl(String url) {
        UrlCallback callback = new UrlCallback(this);
        new AdUrlLoader(callback).load(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Package-private and final so classes in this package can call it. It is also reached from
     * onRequestPermissionsResult for "makeVideo" when interstitialAd.b() is false.
     */
    final void openGallery() {
        Intent i = new Intent(StartActivity.this, Gallery_select_activity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Builds the help dialog from dialog_permission with the app name formatted into description2.
     * The dialog is kept in alertDialog, and the Ok and Cancel listeners each receive this
     * activity.
     */
    private void showPermissionDialog() {
        View permissionView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
        TextView txtDescription = (TextView) permissionView.findViewById(R.id.txtDescription2);
        txtDescription.setText(String.format(getString(R.string.description2), getString(R.string.app_name)));
        TextView btnOk = (TextView) permissionView.findViewById(R.id.txtOk);
        TextView btnCancel = (TextView) permissionView.findViewById(R.id.txtCancle);
        btnOk.setOnClickListener(new PermissionOkListener(StartActivity.this));
        btnCancel.setOnClickListener(new PermissionCancelListener(this));
        android.support.v7.app.k.a_2 builder = new android.support.v7.app.k.a_2(this);
        builder.a((CharSequence) null);
        builder.b(permissionView);
        builder.a(true);
        alertDialog = builder.b();
        alertDialog.show();
    }

}
