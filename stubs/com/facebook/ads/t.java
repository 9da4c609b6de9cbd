// Stand-in for the ad library's interstitial ad (shrunk name t). Ads never load here: b() (loaded)
// is always false, so the code's no-ad branches run.
package com.facebook.ads;

import android.content.Context;

public class t implements a_2 {
    public t(Context context, String placementId) {
    }

    public void a() {
    }

    public void a(w listener) {
    }

    public boolean b() {
        return false;
    }

    public boolean c() {
        return false;
    }
}
