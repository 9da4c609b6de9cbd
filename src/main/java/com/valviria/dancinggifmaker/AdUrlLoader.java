/*
 * Downloads the app list on a pool thread and hands the parsed HomeItems, or a failure, to
 * UrlCallback on the UI thread. load starts a LoadTask. Its doInBackground reads the whole body,
 * parse turns it into items, and onPostExecute picks the callback branch by whether it got null.
 */
package com.valviria.dancinggifmaker;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the app list with an HTTP GET off the UI thread. The response is a JSON array of objects
 * with name, icon and link; any failure goes to the callback's failure branch.
 */
class AdUrlLoader {
    final UrlCallback callback;

    AdUrlLoader(UrlCallback callback) {
        this.callback = callback;
    }

    void load(String url) {
        // The thread pool lets this run beside other AsyncTasks instead of queuing behind them on
        // the default serial executor.
        new LoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * A missing key in any object makes getString throw, so one bad entry fails the whole list. An
     * empty array gives an empty list, which still reaches onLoaded.
     */
    static List<HomeItem> parse(String json) throws Exception {
        JSONArray array = new JSONArray(json);
        List<HomeItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            HomeItem item = new HomeItem();
            item.name = object.getString("name");
            item.icon = object.getString("icon");
            item.link = object.getString("link");
            items.add(item);
        }
        return items;
    }

    class LoadTask extends AsyncTask<String, Void, List<HomeItem>> {
        @Override
        protected List<HomeItem> doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                // Ten seconds for connecting and ten for each read.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // getInputStream throws for HTTP error statuses, so those also reach the catch and
                // count as failures.
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return parse(out.toString("UTF-8"));
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // null is the only failure signal that onPostExecute checks.
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<HomeItem> items) {
            if (items == null) {
                callback.onFailed();
            } else {
                callback.onLoaded(items);
            }
        }
    }
}
