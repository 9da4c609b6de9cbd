package com.valviria.dancinggifmaker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. "isFirstTime" stays "yes" until the first-run permission dialog is answered.
 */
public class Prefs {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }
}
