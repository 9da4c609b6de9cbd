// Stand-in for the ad library's native ad listener (shrunk name an): a(ad, error) failed, a(ad) loaded,
// b clicked, c and d impression and logging.
package com.facebook.ads;

public interface an {
    void a(a_2 ad, h error);

    void a(a_2 ad);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
