// Stand-in for the support library's action bar activity (shrunk name l): the platform Activity,
// with the given Toolbar as its action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class l extends Activity {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a i() {
        return new a(getActionBar());
    }
}
