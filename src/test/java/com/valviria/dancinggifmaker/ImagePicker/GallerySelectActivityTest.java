/*
 * Drives Gallery_select_activity against a MediaStore provider, Media, that returns whatever rows
 * a test puts in its static rows field. launch sets those rows and registers the provider under
 * MediaStore.AUTHORITY before it builds the activity, so the picker's first query already sees
 * them. The tests check folder grouping, per-folder counts, filtering by the tapped folder and the
 * intent sent to MainActivity.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.valviria.dancinggifmaker.MainActivity;
import com.valviria.dancinggifmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GallerySelectActivityTest {
    /** The host's media provider: image rows, newest first, as the picker asks for them. */
    public static class Media extends ContentProvider {
        /**
         * This field is static so launch can fill it before the provider instance exists. It keeps
         * its value until the next launch replaces it.
         */
        static String[][] rows = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored, and values go into the projection's
            // columns by position. Each row must therefore follow the picker's column order (path,
            // then folder name) and the order the picker expects.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a real 8x8 PNG into the cache folder and returns its path for use as a row's path
     * column.
     */
    static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    Gallery_select_activity launch(String[]... rows) {
        Media.rows = rows;
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        return Robolectric.buildActivity(Gallery_select_activity.class).setup().get();
    }

    @Test
    public void foldersAreListedAndATapOpensTheEditor() throws Exception {
        String beach = image("beach.png"), party = image("party.png"), dance = image("dance.png");
        Gallery_select_activity activity = launch(new String[]{beach, "Camera"}, new String[]{party, "Party"}, new String[]{dance, "Camera"});
        // Three images in two folders, Camera and Party, should give two folder entries. Entry 0's
        // count view should show 2 for Camera, and the image grid should start on that folder with
        // its two images.
        assertEquals(2, activity.folderGrid.getAdapter().getCount());
        TextView count = activity.folderAdapter.getView(0, null, activity.folderGrid).findViewById(R.id.tv_folder2);
        assertEquals("2", count.getText().toString());
        assertEquals(2, activity.imageGrid.getAdapter().getCount());

        // Tapping folder 1, Party, should leave one image. Tapping that image should start
        // MainActivity with the image's path in the image extra.
        activity.folderGrid.performItemClick(null, 1, 1);
        assertEquals(1, activity.imageGrid.getAdapter().getCount());
        activity.imageGrid.performItemClick(null, 0, 0);
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(party, started.getStringExtra("image"));
    }

    @Test
    public void noImagesListsNoFolders() {
        // With no rows the cursor is empty, and the folder grid should list no entries.
        Gallery_select_activity activity = launch();
        assertEquals(0, activity.folderGrid.getAdapter().getCount());
    }
}
