/*
 * Handles the start screen's make button. It records "makeVideo" in pendingAction. Then, when
 * storage permission is held, it calls interstitialAd.c() if b() returns true and leaves
 * StartInterstitialListener to open the gallery; otherwise it opens the gallery directly.
 */
package com.valviria.dancinggifmaker;

import android.view.View;

class MakeVideoClickListener implements View.OnClickListener {
    final StartActivity activity;

    MakeVideoClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without the permission, onRequestPermissionsResult goes on with pendingAction.
        activity.pendingAction = "makeVideo";
        if (activity.hasStoragePermission()) {
            if (activity.interstitialAd.b()) {
                activity.interstitialAd.c();
            } else {
                activity.openGallery();
            }
        }
    }
}
