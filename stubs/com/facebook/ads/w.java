// Stand-in for the ad library's interstitial listener (shrunk name w): as an, plus e(ad) when the
// shown interstitial is dismissed.
package com.facebook.ads;

public interface w {
    default void a(a_2 ad, h error) {
    }

    default void a(a_2 ad) {
    }

    default void b(a_2 ad) {
    }

    default void c(a_2 ad) {
    }

    default void d(a_2 ad) {
    }

    default void e(a_2 ad) {
    }
}
