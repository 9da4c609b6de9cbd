/*
 * Only shows a long toast with the path part of imageUri. Nothing is written or copied by this
 * click.
 */
package com.valviria.dancinggifmaker;

import android.view.View;
import android.widget.Toast;

/**
 * Tells where the GIF is saved.
 */
class SaveClickListener implements View.OnClickListener {
    final Share_Gif_Activity activity;

    SaveClickListener(Share_Gif_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "GIF saved at " + activity.imageUri.getPath(), Toast.LENGTH_LONG).show();
    }
}
