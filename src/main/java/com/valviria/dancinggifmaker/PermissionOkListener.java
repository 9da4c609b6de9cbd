package com.valviria.dancinggifmaker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Answers the first-run dialog: it is not shown again, and the app's settings page opens.
 */
class PermissionOkListener implements View.OnClickListener {
    final StartActivity activity;

    PermissionOkListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Prefs.prefs.edit().putString("isFirstTime", "no").apply();
        activity.alertDialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }
}
