// Stand-in for the ad library's Ad (shrunk name a_2): what the listeners are told about.
package com.facebook.ads;

public interface a_2 {
}
