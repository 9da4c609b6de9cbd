// Stand-in for the ad library's AdChoices view (shrunk name b).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class b extends View {
    public b(Context context, aj ad, boolean expandable) {
        super(context);
    }
}
