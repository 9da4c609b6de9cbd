/*
 * Tests StartActivity's app list, navigation, storage-permission flow and first-run dialog, plus
 * ExitActivity's two buttons. The app list comes from a local JDK HttpServer. serve starts a
 * server on a free port that answers every path with one fixed status and body, and returns an ads
 * URL on it. launch puts that URL into adsUrl before the activity is set up. stopServer stops the
 * server that was started last after each test.
 */
package com.valviria.dancinggifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;
import com.valviria.dancinggifmaker.ImagePicker.Gallery_select_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Only the names and links are checked below. The icon URLs point at port 1 of this machine.
     */
    static final String APPS = "[{\"name\":\"One\",\"icon\":\"http://127.0.0.1:1/one.png\",\"link\":\"https://apps.test/one\"},"
            + "{\"name\":\"Two\",\"icon\":\"http://127.0.0.1:1/two.png\",\"link\":\"https://apps.test/two\"}]";
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    String serve(int status, String body) throws Exception {
        // Port 0 lets the operating system choose a free port, which is read back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body. An empty body gives 0, which
            // HttpServer treats as chunked, and closing the exchange ends the response.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/ads.php";
    }

    StartActivity launch(String adsUrl) {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class);
        // adsUrl is set on the built activity before setup runs its lifecycle, so the activity
        // already has the URL when it starts.
        controller.get().adsUrl = adsUrl;
        return controller.setup().get();
    }

    @Test
    public void makeOpensGalleryAndAppListIsFilledFromServer() throws Exception {
        // Storage read access is granted up front, so tapping Make should go straight to the
        // gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity activity = launch(serve(200, APPS));
        Wait.until(() -> activity.adsRecycler.getAdapter() != null);
        ListAdapter list = activity.adsRecycler.getAdapter();
        assertEquals(2, list.getCount());
        View first = list.getView(0, null, activity.adsRecycler);
        assertEquals("One", ((android.widget.TextView) first.findViewById(R.id.ad_name)).getText().toString());
        // Clicking an entry should start an intent whose data is that app's link.
        first.performClick();
        assertEquals("https://apps.test/one", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.lin_make_video).performClick();
        assertEquals(Gallery_select_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // An ExitActivity built afterwards should show the same two apps in its ads_recycler.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) exit.findViewById(R.id.ads_recycler)).getAdapter().getCount());
    }

    @Test
    public void failedFetchHidesAppList() throws Exception {
        // A 500 answer should hide both the list and its heading text.
        StartActivity activity = launch(serve(500, "down"));
        Wait.until(() -> activity.adsRecycler.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.adsText.getVisibility());
    }

    @Test
    public void storagePermissionIsAskedBeforeOpening() throws Exception {
        // With storage not granted, tapping My video should request a permission. A result of 0
        // (PERMISSION_GRANTED) for request code 1 opens MyVideoActivity. A result of -1
        // (PERMISSION_DENIED) after tapping Make finishes the screen.
        StartActivity activity = launch(serve(500, ""));
        activity.findViewById(R.id.lin_my_video).performClick();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(MyVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.lin_make_video).performClick();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunOnListedMakerAsksOnce() throws Exception {
        // Prefs.prefs is set to null before the first launch but not before the second. The first
        // launch should show the dialog, its OK should open this app's details settings, and the
        // second launch should show no dialog.
        ShadowBuild.setManufacturer("Xiaomi");
        Prefs.prefs = null;
        StartActivity activity = launch(serve(500, ""));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtOk).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // reset clears the recorded dialog, so a null below means the second launch showed none.
        ShadowAlertDialog.reset();
        launch(serve(500, ""));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitYesQuitsAndNoReturnsToStart() {
        // No should start StartActivity and finish, and Yes should finish without starting
        // anything. Each button gets its own ExitActivity so the checks don't mix.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.btn_no).performClick();
        Intent back = shadowOf(exit).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(exit.isFinishing());

        ExitActivity other = Robolectric.buildActivity(ExitActivity.class).setup().get();
        other.findViewById(R.id.btn_yes).performClick();
        assertTrue(other.isFinishing());
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
