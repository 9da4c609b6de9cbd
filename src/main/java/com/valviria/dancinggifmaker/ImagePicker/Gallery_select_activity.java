/*
 * Shows the device's images grouped by bucket in one grid and the images of the chosen bucket in a
 * second grid. onCreate finds the views first, because the click listeners and loadGalleryImages
 * use both grids. It then fills the static folders list, which the folder adapter, the image
 * adapter and both click listeners read. FolderClickListener swaps in a new ImageAdapter when a
 * folder is tapped. ImageClickListener reads selectedFolder and interstitialAd from here. The
 * apiClient built in onCreate is used later in onStart and onStop.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.l;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.a.a.e_2;
import com.facebook.ads.aj;
import com.facebook.ads.t;
import com.valviria.dancinggifmaker.AdConfig;
import com.valviria.dancinggifmaker.R;

import java.util.ArrayList;

public class Gallery_select_activity extends l {
    /**
     * Set by the bucket search in loadGalleryImages and read straight after that search for the
     * same cursor row.
     */
    boolean bucketFound;
    /**
     * Static, so the click listeners reach it through the class; loadGalleryImages clears and
     * refills this same list object instead of making a new one.
     */
    public static ArrayList<ImageFolder> folders = new ArrayList<ImageFolder>();
    GridView folderGrid, imageGrid;
    LinearLayout adContainer;
    /**
     * Index into folders of the folder whose images fill imageGrid; starts at 0 and is changed by
     * FolderClickListener.
     */
    int selectedFolder;
    FolderAdapter folderAdapter;
    /**
     * Replaced with a new instance on each folder tap rather than updated.
     */
    ImageAdapter imageAdapter;
    /**
     * Path of the last tapped image, stored by ImageClickListener and read by InterstitialListener
     * when it starts MainActivity.
     */
    public String selectedImage;
    private com.google.android.gms.common.api.e apiClient;
    t interstitialAd;
    Toolbar toolbar;
    aj nativeAd;
    com.facebook.ads.b adChoicesView;
    int position = 0;

    /**
     * Shows the paths of the one folder picked by selectedPosition when it is built; to show
     * another folder a new adapter is made.
     */
    public class ImageAdapter extends ArrayAdapter<ImageFolder> {
        ArrayList<ImageFolder> folders = new ArrayList<ImageFolder>();
        Context context;
        int selectedPosition;
        ImageViewHolder holder;

        public ImageAdapter(Context context, ArrayList<ImageFolder> folders, int selectedPosition) {
            super(context, R.layout.adapter_photosimages, folders);
            this.folders = folders;
            this.context = context;
            this.selectedPosition = selectedPosition;
        }

        /**
         * Counts the chosen folder's paths, not the folders, so a folder of 8 images gives 8
         * cells.
         */
        @Override
        public int getCount() {
            Log.e("ADAPTER LIST SIZE", "" + folders.get(selectedPosition).getPaths().size());
            return folders.get(selectedPosition).getPaths().size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // One view type per path, never below 1, to fit getItemViewType returning the position
            // itself.
            return folders.get(selectedPosition).getPaths().size() > 0 ? folders.get(selectedPosition).getPaths().size() : 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new ImageViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_photosimages, parent, false);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.selectedMark = (ImageView) convertView.findViewById(R.id.iv_image_select);
                holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root);
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }
            Uri path = Uri.parse(folders.get(selectedPosition).getPaths().get(position));
            e_2.b(context)
                    .a(path.toString())
                    .a(0.1F)
                    .d()
                    .a()
                    .a(holder.thumbnail);
            return convertView;
        }

        private class ImageViewHolder {
            ImageView thumbnail, selectedMark;
            RelativeLayout rootLayout;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_select);
        initNativeAd();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        i().a(true);
        i().a(getResources().getString(R.string.app_name));
        initViews();

        initInterstitialAd();
        initImageClickListener();

        // The returned list is the static list refilled in place, so this assignment keeps the
        // same object the folder adapter already holds.
        folders = loadGalleryImages();
        folderGrid.setOnItemClickListener(new FolderClickListener(this));

        //FOR IMAGES
        // ImageAdapter reads its folder at once, so without any folder the image grid stays empty.
        if (!folders.isEmpty()) {
            imageAdapter = new ImageAdapter(this, folders, selectedFolder);
            imageGrid.setAdapter(imageAdapter);
        }
        apiClient = new com.google.android.gms.common.api.e.a_2(Gallery_select_activity.this).a(com.google.android.gms.b.b.a).b();

    }

    private void initViews() {
        folderGrid = (GridView) findViewById(R.id.gv_folder);
        imageGrid = (GridView) findViewById(R.id.gallery_grid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The android.R.id.home item closes this activity, and every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initInterstitialAd() {
        interstitialAd = new t(this, AdConfig.interstitialId);
        interstitialAd.a();

        try {
            interstitialAd.a(new InterstitialListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Queries the external image store for each file path and bucket name, newest first by date
     * taken, and groups the rows into ImageFolder entries in the order buckets are first seen.
     * Because rows come newest first, a folder's first path, used as its cover, is its newest
     * non-GIF image. It also sets the folder adapter on folderGrid, so initViews must run before
     * it.
     */
    public ArrayList<ImageFolder> loadGalleryImages() {
        // Clears the shared list first, so calling this again rebuilds the groups instead of
        // adding a second copy of each.
        folders.clear();
        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor c = getApplicationContext().getContentResolver().query(u, projection, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // getColumnIndexOrThrow throws if the column is missing from the cursor, instead of
        // returning -1.
        int dataIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int dataIndexBucket = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int folderIndex = 0;
        // Group the images by bucket; a new bucket is only started by a non-GIF image.
        while (c.moveToNext()) {
            String path = c.getString(dataIndex);
            // Linear search by bucket name. folderIndex keeps the index of the match for the append
            // below.
            for (int i = 0; i < folders.size(); i++) {
                if (folders.get(i).getName().equals(c.getString(dataIndexBucket))) {
                    bucketFound = true;
                    folderIndex = i;
                    break;
                } else {
                    bucketFound = false;
                }
            }
            if (bucketFound) {
                // Copies the folder's paths into a new list, appends the row's path and swaps the
                // new list in; e.g. a folder of 3 paths ends up holding a new list of 4.
                ArrayList<String> paths = new ArrayList<String>();
                paths.addAll(folders.get(folderIndex).getPaths());
                paths.add(path);
                folders.get(folderIndex).setPaths(paths);
            } else {
                ArrayList<String> paths = new ArrayList<String>();
                if (!path.endsWith(".gif")) {
                    paths.add(path);
                    ImageFolder imageFolder = new ImageFolder();
                    imageFolder.setName(c.getString(dataIndexBucket));
                    imageFolder.setPaths(paths);
                    folders.add(imageFolder);                }
            }
        }
        // The cursor is closed only after every row has been copied into the folders list and
        // before the adapter is built.
        c.close();
        folderAdapter = new FolderAdapter(getApplicationContext(), folders);
        folderGrid.setAdapter(folderAdapter);

        return folders;
    }

    private void initImageClickListener() {
        imageGrid.setOnItemClickListener(new ImageClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        apiClient.e();
        com.google.android.gms.b.a_2 viewAction = com.google.android.gms.b.a_2.a(
                "http://schema.org/ViewAction",
                "ImagePicker Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.valviria.dancinggifmaker/http/host/path")
        );

        com.google.android.gms.b.b.c.a(apiClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        com.google.android.gms.b.a_2 viewAction = com.google.android.gms.b.a_2.a(
                "http://schema.org/ViewAction",
                "ImagePicker Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.valviria.dancinggifmaker/http/host/path")
        );
        com.google.android.gms.b.b.c.b(apiClient, viewAction);
        apiClient.g();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initNativeAd() {
        nativeAd = new aj(this, AdConfig.nativeId);
        nativeAd.a(new NativeAdListener(this));
        nativeAd.i();
    }

}
