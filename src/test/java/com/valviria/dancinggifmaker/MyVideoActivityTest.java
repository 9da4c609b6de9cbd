/*
 * Checks MyVideoActivity and Share_Gif_Activity against real files in the folder named by
 * R.string.path. Listing finishes off the main thread, so the tests wait until the adapter is set
 * before asserting. removeFolder empties and deletes the folder after each test, so every test
 * starts with no folder.
 */
package com.valviria.dancinggifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyVideoActivityTest {
    /**
     * Resolved once per test instance from the app's resources, and shared by the tests and
     * removeFolder.
     */
    final File folder = new File(RuntimeEnvironment.getApplication().getString(R.string.path));

    @After
    public void removeFolder() {
        // listFiles returns null when the folder does not exist, hence the null check in the loop.
        // The files are deleted first because File.delete does not remove a non-empty directory.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        folder.delete();
    }

    @Test
    public void gifsAreListedByNameOpenedAndDeleted() throws Exception {
        folder.mkdirs();
        // The files are created in reverse name order, so finding 20261201_090000.gif at index 0
        // shows the list is ordered by name, not by creation.
        new File(folder, "20261224_120000.gif").createNewFile();
        new File(folder, "20261201_090000.gif").createNewFile();
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        Wait.until(() -> activity.adapter != null);
        assertEquals("20261201_090000.gif", activity.videos.get(0).getName());
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        // Both files should be laid out as grid children, with the later name in child 1.
        assertEquals(2, activity.gridView.getChildCount());
        assertEquals("20261224_120000.gif", ((TextView) activity.gridView.getChildAt(1).findViewById(R.id.file_title)).getText().toString());

        // Tapping item 1 should open Share_Gif_Activity with the file Uri of 20261224_120000.gif
        // in Image_Uri.
        activity.gridView.performItemClick(null, 1, 1);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Gif_Activity.class.getName(), share.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(folder, "20261224_120000.gif")).toString(), share.getStringExtra("Image_Uri"));

        // Row 0's delete button asks for confirmation. Pressing the positive button and running
        // the looper should remove the earliest file and leave one item in the adapter.
        activity.adapter.getView(0, null, activity.gridView).findViewById(R.id.img_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "20261201_090000.gif").exists());
        assertEquals(1, activity.adapter.getCount());
    }

    @Test
    public void missingFolderShowsEmptyText() throws Exception {
        // With no folder at all, the empty text should be visible once loading ends.
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        Wait.until(() -> activity.adapter != null);
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    @Test
    public void shareSendsTheGifAndHomeReturnsToStart() {
        // The file is never created here. The share screen only passes the Uri on, inside a
        // chooser that wraps an ACTION_SEND carrying the Uri as EXTRA_STREAM.
        Uri gif = Uri.fromFile(new File(folder, "20261224_120000.gif"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Share_Gif_Activity.class).putExtra("Image_Uri", gif.toString());
        Share_Gif_Activity activity = Robolectric.buildActivity(Share_Gif_Activity.class, intent).setup().get();
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(gif, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The home menu item should lead back to StartActivity.
        shadowOf(activity).clickMenuItem(R.id.action_home);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
