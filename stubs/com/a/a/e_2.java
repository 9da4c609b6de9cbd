// Stand-in for the image loading library (shrunk name e_2): b(context) starts a request, a(String)
// or a(Uri) names the picture, a(int) its placeholder, and a(ImageView) decodes the file or Uri into
// the view, starting it when it is animated. Sizing and caching calls are accepted and ignored.
package com.a.a;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.a.a.d.b.b_2;

import java.io.File;

public class e_2 {
    private final Context context;
    private Uri uri;
    private int placeholder;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 b(Context context) {
        return new e_2(context);
    }

    public e_2 a(String path) {
        Uri parsed = Uri.parse(path);
        uri = parsed.getScheme() == null ? Uri.fromFile(new File(path)) : parsed;
        return this;
    }

    public e_2 a(Uri uri) {
        this.uri = uri;
        return this;
    }

    public e_2 a(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public e_2 a(float thumbnail) {
        return this;
    }

    public e_2 a(b_2 strategy) {
        return this;
    }

    public e_2 a() {
        return this;
    }

    public e_2 c() {
        return this;
    }

    public e_2 d() {
        return this;
    }

    public void a(ImageView view) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getContentResolver(), uri));
            view.setImageDrawable(drawable);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } catch (Exception e) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
        }
    }
}
