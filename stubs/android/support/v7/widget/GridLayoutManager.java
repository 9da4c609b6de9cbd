// Stand-in for the support library's GridLayoutManager: the number of columns of a RecyclerView.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
