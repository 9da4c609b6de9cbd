/*
 * Static ad placement ids, passed in when the activities build their ad objects, plus the
 * adsEnabled switch they check.
 */
package com.valviria.dancinggifmaker;

public class AdConfig {
    public static String bannerId="YOUR_BANNER_PLACEMENT_ID";
    public static String interstitialId="YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeId="YOUR_NATIVE_PLACEMENT_ID";
    public static boolean adsEnabled=true;
}
