package com.valviria.dancinggifmaker;

import android.view.View;

/**
 * Stays in the app: back to the start screen, as the back key does.
 */
class ExitNoClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitNoClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        activity.finish();
    }
}
