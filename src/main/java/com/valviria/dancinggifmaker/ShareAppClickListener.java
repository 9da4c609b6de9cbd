/*
 * Sends the store details address, built from getPackageName(), as plain text through a chooser
 * titled "Share app". The user picks the target app every time instead of a remembered default.
 */
package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as text.
 */
class ShareAppClickListener implements View.OnClickListener {
    final Share_Gif_Activity activity;

    ShareAppClickListener(Share_Gif_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share app"));
    }
}
