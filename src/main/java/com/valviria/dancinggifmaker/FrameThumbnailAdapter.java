/*
 * Backs a list view with one ImageView per drawable resource ID in frames. The item is the boxed
 * ID, and the item ID is simply the position.
 */
package com.valviria.dancinggifmaker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The overlay strip: the first frame of each set.
 */
public class FrameThumbnailAdapter extends BaseAdapter {
    final Context context;
    final int[] frames;

    public FrameThumbnailAdapter(Context context, int[] frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getCount() {
        return frames.length;
    }

    @Override
    public Object getItem(int position) {
        return frames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is and only its image is swapped. The cast holds as long
        // as every convertView came from this method.
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        view.setImageResource(frames[position]);
        return view;
    }
}
