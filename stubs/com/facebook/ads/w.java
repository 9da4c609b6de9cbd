// Stand-in for the ad library's interstitial listener (shrunk name w): as an, plus e(ad) when the
// shown interstitial is dismissed.
package com.facebook.ads;

public interface w {
    void a(a_2 ad, h error);

    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
