package com.valviria.dancinggifmaker;

import android.view.View;

/**
 * Closes the first-run dialog; it shows again on the next start.
 */
class PermissionCancelListener implements View.OnClickListener {
    final StartActivity activity;

    PermissionCancelListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
