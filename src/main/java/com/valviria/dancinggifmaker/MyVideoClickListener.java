/*
 * Records "myVideo" in pendingAction. With storage permission held, it either calls
 * interstitialAd.c() when b() returns true or opens MyVideoActivity itself.
 * StartInterstitialListener opens that same screen for any pendingAction other than "makeVideo".
 */
package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.view.View;

class MyVideoClickListener implements View.OnClickListener {
    final StartActivity activity;

    MyVideoClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingAction = "myVideo";
        if (activity.hasStoragePermission()) {
            if (activity.interstitialAd.b()) {
                activity.interstitialAd.c();
            } else {
                Intent intent = new Intent(activity, MyVideoActivity.class);
                // CLEAR_TOP finishes any screens above an existing MyVideoActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }
    }
}
