package com.valviria.dancinggifmaker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The chosen photo, cropped to a square of the screen's width, with its border sized to match.
 */
public class PhotoFrameView extends ImageView {
    final RelativeLayout border;

    public PhotoFrameView(Context context, AttributeSet attrs, RelativeLayout border) {
        super(context, attrs);
        this.border = border;
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setPhoto(Context context, Drawable photo, int size) {
        setImageDrawable(photo);
        setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        border.getLayoutParams().width = size;
        border.getLayoutParams().height = size;
        border.requestLayout();
    }
}
