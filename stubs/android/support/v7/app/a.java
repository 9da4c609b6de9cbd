// Stand-in for the support library's ActionBar (shrunk name a), handing on to the platform's.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }
}
