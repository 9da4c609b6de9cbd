/*
 * Handles a tap in the image grid: it looks up the tapped path in the folder named by
 * selectedFolder and stores it on the activity. If interstitialAd.b() is true it only calls
 * interstitialAd.c() and starts nothing itself. Otherwise it starts MainActivity at once with
 * FLAG_ACTIVITY_CLEAR_TOP and the path as the "image" extra.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valviria.dancinggifmaker.MainActivity;

class ImageClickListener implements AdapterView.OnItemClickListener {
    private final Gallery_select_activity activity;

    ImageClickListener(Gallery_select_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedImage = Gallery_select_activity.folders.get(activity.selectedFolder).getPaths().get(position);
        if (activity.interstitialAd.b()) {
            activity.interstitialAd.c();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("image", Gallery_select_activity.folders.get(activity.selectedFolder).getPaths().get(position));
            activity.startActivity(intent);
        }
    }
}
