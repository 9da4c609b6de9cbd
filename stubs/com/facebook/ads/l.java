// Stand-in for the ad library's banner size (shrunk name l).
package com.facebook.ads;

public class l {
    public static final l a = new l();
}
