// Stand-in for the ad library's native ad (shrunk name aj). Ads never load here: i() (load) tells
// the listener that no ad was found.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class aj implements a_2 {
    private an listener;

    public aj(Context context, String placementId) {
    }

    public void a(an listener) {
        this.listener = listener;
    }

    public void i() {
        if (listener != null) {
            listener.a(this, new h(1001, "No fill"));
        }
    }

    public boolean j() {
        return false;
    }

    public void t() {
    }

    public String l() {
        return null;
    }

    public String m() {
        return null;
    }

    public String n() {
        return null;
    }

    public String o() {
        return null;
    }

    public void a(View adView, MediaView media, AdIconView icon, List<View> clickable) {
    }
}
