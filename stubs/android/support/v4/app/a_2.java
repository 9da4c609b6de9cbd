// Stand-in for the support library's ActivityCompat (shrunk name a_2): the platform permission request.
package android.support.v4.app;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
