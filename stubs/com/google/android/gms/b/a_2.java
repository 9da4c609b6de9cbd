// Stand-in for the Play services app indexing Action (shrunk name a_2).
package com.google.android.gms.b;

import android.net.Uri;

public class a_2 {
    public static a_2 a(String type, String name, Uri webUrl, Uri appUri) {
        return new a_2();
    }
}
