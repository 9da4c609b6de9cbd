// Stand-in for the Play services AppIndex (shrunk name b): a names the API, c.a and c.b start and
// end a view; nothing is recorded here.
package com.google.android.gms.b;

import com.google.android.gms.common.api.e;

public class b {
    public static final String a = "AppIndex.API";
    public static final b c = new b();

    public void a(e client, a_2 action) {
    }

    public void b(e client, a_2 action) {
    }
}
