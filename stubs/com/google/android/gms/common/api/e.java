// Stand-in for the Play services API client (shrunk name e) and its builder (a_2); connecting does
// nothing here.
package com.google.android.gms.common.api;

import android.content.Context;

public class e {
    public void e() {
    }

    public void g() {
    }

    public static class a_2 {
        public a_2(Context context) {
        }

        public a_2 a(String api) {
            return this;
        }

        public e b() {
            return new e();
        }
    }
}
