package com.valviria.dancinggifmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a photo file, halving it while its larger side is over MAX_SIDE pixels.
 */
public class BitmapLoader {
    static final int MAX_SIDE = 1024;

    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
