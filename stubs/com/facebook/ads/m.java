// Stand-in for the ad library's banner view (shrunk name m). Ads never load here: a() (load) leaves
// it empty, and it stays GONE so it takes no room from the screen's content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class m extends View {
    public m(Context context, String placementId, l size) {
        super(context);
        setVisibility(GONE);
    }

    public void a() {
    }
}
