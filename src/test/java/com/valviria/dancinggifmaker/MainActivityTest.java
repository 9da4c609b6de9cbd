/*
 * Runs MainActivity on a 200x150 single-colour photo that is written to the cache folder and
 * passed by path in the image extra. tap sends a down/up pair to the overlay HorizontalListView
 * and then advances the main looper, so the handlers and posted work run before any assertion. The
 * tests check three things: a tapped set animates and saves as an 8-frame GIF that opens the share
 * screen; a save that cannot write opens nothing; and taps map to the right set after scrolling.
 */
package com.valviria.dancinggifmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    MainActivity launch() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 224, 178));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("image", photo.getPath());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The down and up events are 50 ms apart at the same point, with y fixed at 10. Afterwards the
     * looper gets 400 ms so delayed callbacks can run.
     */
    static void tap(HorizontalListView list, float x) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void tappedSetIsAnimatedAndSavedAsGifThenShared() throws Exception {
        MainActivity activity = launch();
        // The x positions assume slots 64 px wide starting at x=0, so 64*2+40 = 168 falls inside
        // slot 2.
        tap(activity.overlayList, 64 * 2 + 40);
        assertEquals(2, activity.frameSetIndex);
        // Two seconds of looper time let the animation advance several times, so counter passes 1
        // and a drawable is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNotNull(activity.gifImage.getDrawable());
        assertTrue(activity.counter > 1);

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Saving finishes off the main thread, so the test keeps running the looper until a
        // started activity shows up.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share_Gif_Activity.class.getName(), share.getComponent().getClassName());
        File gif = new File(Uri.parse(share.getStringExtra("Image_Uri")).getPath());
        try {
            // The GIF should be in the folder named by R.string.path, have 8 frames and be as wide
            // as the screen. It is deleted in finally even when an assertion fails.
            assertEquals(new File(activity.getString(R.string.path)), gif.getParentFile());
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(gif));
            assertEquals(8, reader.getNumImages(true));
            assertEquals(activity.screenWidth, reader.getWidth(0));
        } finally {
            gif.delete();
        }
    }

    @Test
    public void failedSaveOpensNoShareScreen() throws Exception {
        MainActivity activity = launch();
        // A file stands where the GIF folder should be, so the GIF can't be written.
        File folder = new File(activity.getString(R.string.path));
        // Any folder already at the path is deleted first, and the parent is created so
        // createNewFile can put a plain file where the folder belongs.
        folder.delete();
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        try {
            shadowOf(activity).clickMenuItem(R.id.action_save);
            // The save counts as finished once the latest dialog is closed, and only then is the
            // absence of a started activity checked.
            Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            folder.delete();
        }
    }

    @Test
    public void tapReportsTheItemUnderItAfterScrolling() throws Exception {
        MainActivity activity = launch();
        HorizontalListView list = activity.overlayList;
        tap(list, 64 + 40);
        assertEquals(1, activity.frameSetIndex);
        // Scrolled past the first set: the slots now show sets 1 to 5.
        list.scrollX = 100;
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // x=10 lands in the first slot on screen and 64*4+40 in the fifth, so the taps should
        // report sets 1 and 5. That is the slot on screen plus the first set shown.
        tap(list, 10);
        assertEquals(1, activity.frameSetIndex);
        tap(list, 64 * 4 + 40);
        assertEquals(5, activity.frameSetIndex);
    }
}
