/*
 * Fills the folder grid with one cell per ImageFolder, showing its name, how many paths it has and
 * a cover made from its first path, and marks one cell as chosen. The list it shows is the very
 * object handed in by the activity. setSelectedPosition only stores an index, and the mark moves
 * on the next getView pass, which FolderClickListener forces by calling notifyDataSetChanged
 * straight after it.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.e_2;
import com.valviria.dancinggifmaker.R;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter<ImageFolder> {
    ArrayList<ImageFolder> folders = new ArrayList<ImageFolder>();
    Context context;
    /**
     * Holder of the cell bound last; getView reassigns it on every call, so it keeps no state from
     * one call to the next.
     */
    FolderViewHolder holder;
    /**
     * Index of the marked folder; it starts at 0, so the first folder is marked, matching the
     * activity's starting selectedFolder of 0.
     */
    int selectedPosition = 0;

    public FolderAdapter(Context context, ArrayList<ImageFolder> folders) {
        super(context, R.layout.adapter_photosfolder, folders);
        this.folders = folders;
        this.context = context;
    }

    @Override
    public int getCount() {
        Log.e("ADAPTER LIST SIZE", "" + folders.size());
        return folders.size();
    }

    /**
     * Each position is its own view type, so a recycled cell is only handed back for the same
     * position it was built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * One type per folder and never fewer than 1, since the list view rejects a count below 1;
     * e.g. 0 folders gives 1 and 5 folders give 5.
     */
    @Override
    public int getViewTypeCount() {
        return folders.size() > 0 ? folders.size() : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell looks up its four child views once and keeps them in its tag, and a recycled
        // cell reads them back from that tag.
        if (convertView == null) {
            holder = new FolderViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_photosfolder, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_folder);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_folder2);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.selectedMark = (ImageView) convertView.findViewById(R.id.iv_image_select);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        if(selectedPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        holder.nameText.setText(folders.get(position).getName());
        // The count is the size of the folder's path list, e.g. a folder holding 12 paths shows
        // "12".
        holder.countText.setText("" + folders.get(position).getPaths().size());

        e_2.b(context)
                .a("file://" + folders.get(position).getPaths().get(0))
                .a(0.1F)
                .d()
                .a()
                .a(holder.cover);
        return convertView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    private static class FolderViewHolder {
        TextView nameText;
        TextView countText;
        ImageView cover;
        ImageView selectedMark;
    }
}
