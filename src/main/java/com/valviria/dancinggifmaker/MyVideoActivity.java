/*
 * Lists the files of the folder named by the path string resource in a grid, with a delete icon on
 * each row, and adds ads. onCreate starts LoadVideosTask. The task fills the videos list on a
 * worker thread, then on the main thread shows the empty text or attaches a VideoAdapter over that
 * same list. Deletion goes through DeleteClickListener and ConfirmDeleteListener, which remove
 * from the list and refresh the adapter. Native and banner ads need both adsEnabled and a network.
 * interstitialAd is built on every start.
 */
package com.valviria.dancinggifmaker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyVideoActivity extends android.support.v7.app.l {
    String videoPath;
    GridView gridView;
    /**
     * Filled by loadVideos and then shared by reference with the adapter; ConfirmDeleteListener
     * removes entries from it.
     */
    ArrayList<VideoItem> videos = null;
    VideoAdapter adapter;
    LinearLayout nativeAdContainer;
    TextView emptyText;
    private Toolbar toolbar;
    int savedPosition;
    com.facebook.ads.t interstitialAd;
   com.facebook.ads.aj nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        i().a(true);
        i().a("My Creation");
        videoPath = getResources().getString(R.string.path);
        // Must exist before the task starts, because loadVideos appends to it from the worker
        // thread.
        videos = new ArrayList<>();

        gridView = (GridView) findViewById(R.id.grid_my_video);
        emptyText = (TextView) findViewById(R.id.txt_no_found);
        // Stays hidden until onPostExecute knows whether any file was found.
        emptyText.setVisibility(View.GONE);
        // THREAD_POOL_EXECUTOR lets this task run beside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        new LoadVideosTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        loadInterstitialAd();

        // With adsEnabled false or no network, both the native ad and the banner are skipped. Any
        // exception from either is swallowed, so the grid still works.
        if (AdConfig.adsEnabled && isNetworkAvailable()) {
            try {
                loadNativeAd();

                RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.ad_banner_fb);
                com.facebook.ads.m adView = new com.facebook.ads.m(this, AdConfig.bannerId, com.facebook.ads.l.a);
                bannerLayout.addView(adView);
                adView.a();

            }catch (Exception ignored){}
        }
        // Set before any adapter exists; the grid has no rows to click until onPostExecute
        // attaches one.
        gridView.setOnItemClickListener(new VideoItemClickListener(this));
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow just closes this screen rather than launching a parent.
            case android.R.id.home: {
                finish();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    /**
     * Runs on the task's worker thread and only appends, so a second call would add every file
     * again. Each VideoItem carries the file name and full path. For example, a folder with three
     * files yields three items in FileNameComparator order.
     */
    public void loadVideos() {
        File file = new File(videoPath);
        File[] listFile = file.listFiles();
        // listFiles returns null when the folder is missing or not a directory; the list then
        // stays empty and the empty text is shown.
        if (listFile != null) {
            Arrays.sort(listFile, new FileNameComparator(this));
        }
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                VideoItem item = new VideoItem();
                item.setName(listFile[i].getName());
                item.setPath(listFile[i].getPath());
                videos.add(item);
            }
        }
    }

    /**
     * The object is created even when ads are disabled. Its calls and the listener are made only
     * when adsEnabled, and any exception from them is ignored.
     */
    public void loadInterstitialAd() {
        interstitialAd = new com.facebook.ads.t(this, AdConfig.interstitialId);
        if (AdConfig.adsEnabled) {
            try {
                interstitialAd.a();
                interstitialAd.a(new MyVideoInterstitialListener(this));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * False when there is no active network, otherwise whether that network is connected or
     * connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Splits loading so disk listing happens off the main thread and view updates happen back on
     * it.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            loadVideos();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            if (videos != null) {
                // The adapter wraps the videos list itself, not a copy, so removals through
                // adapter.items also change videos.
                adapter = new VideoAdapter(getApplicationContext(), videos);
                gridView.setAdapter(adapter);


            }
        }
    }

    /**
     * Rows are looked up by position in items; getItem and getItemId return fixed values and are
     * not used for that.
     */
    public class VideoAdapter extends BaseAdapter {
        private Context context;
        final ArrayList<VideoItem> items;

        public VideoAdapter(Context context, ArrayList<VideoItem> items) {
            this.context = context;
            this.items = items;
        }

        // The activity that owns this adapter
        MyVideoActivity getActivity() {
            // Used by the delete listeners to reach the activity's videos list and as the dialog's
            // context.
            return MyVideoActivity.this;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            System.out.println("***********IngetView************");
            // convertView is ignored, so every call inflates a fresh row and attaches a new delete
            // listener carrying the current position.
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_my_video, null);
            TextView title = (TextView) view.findViewById(R.id.file_title);
            title.setText(items.get(position).getName());
            title.setSelected(true);
            ImageView image = (ImageView) view.findViewById(R.id.file_image);
            ImageView deleteImg = (ImageView) view.findViewById(R.id.img_cancel);


            // Hands the row's file path, the place_holder_gallery drawable and the thumbnail view
            // to the e_2 call chain.
            e_2.b(context).a(items.get(position).getPath())
                    .a(R.drawable.place_holder_gallery).a(image);

            // ConfirmDeleteListener later uses this position. After a delete, notifyDataSetChanged
            // re-runs getView so positions match the shorter list.
            deleteImg.setOnClickListener(new DeleteClickListener(this,position));
            return view;
        }
    }

    /**
     * Called only from onCreate's guarded block. The field is set before the listener is attached,
     * and NativeAdListener reads it back through the activity.
     */
    private void loadNativeAd() {
        nativeAd = new com.facebook.ads.aj(this,AdConfig.nativeId);
        nativeAd.a(new NativeAdListener(this));
        nativeAd.i();
    }
}
