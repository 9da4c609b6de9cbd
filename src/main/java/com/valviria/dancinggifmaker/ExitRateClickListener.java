/*
 * Builds the store details address from getPackageName(), so it points at whatever package the app
 * is installed as, and opens it from the exit screen with a view intent.
 */
package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's own page in the app store.
 */
class ExitRateClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitRateClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
