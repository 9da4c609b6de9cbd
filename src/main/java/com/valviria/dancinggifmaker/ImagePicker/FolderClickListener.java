/*
 * Handles a tap in the folder grid by storing the index in selectedFolder and setting a new
 * ImageAdapter, built through the activity because it is an inner class, on imageGrid. It then
 * moves the mark in folderAdapter.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import android.view.View;
import android.widget.AdapterView;

class FolderClickListener implements AdapterView.OnItemClickListener {
    private final Gallery_select_activity activity;

    FolderClickListener(Gallery_select_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedFolder = position;
        activity.imageAdapter = activity.new ImageAdapter(activity, Gallery_select_activity.folders, position);
        activity.imageGrid.setAdapter(activity.imageAdapter);
        activity.folderAdapter.setSelectedPosition(position);
        activity.folderAdapter.notifyDataSetChanged();
    }
}
