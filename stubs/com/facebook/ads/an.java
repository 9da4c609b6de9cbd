// Stand-in for the ad library's native ad listener (shrunk name an): a(ad, error) failed, a(ad) loaded,
// b clicked, c and d impression and logging.
package com.facebook.ads;

public interface an {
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
}
