/*
 * finishAffinity closes the exit screen together with every activity beneath it in the task that
 * shares its affinity.
 */
package com.valviria.dancinggifmaker;

import android.view.View;

/**
 * Quits the app.
 */
class ExitYesClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitYesClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
