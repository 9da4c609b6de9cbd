/*
 * Sits between the GestureDetector and HorizontalListView. Down and fling events go straight to
 * the list's own handlers, a scroll moves the list's scrollX and asks for a new layout, and a
 * confirmed single tap is hit-tested against the visible children.
 */
package com.valviria.dancinggifmaker;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the HorizontalListView's touches into scrolls, flings and taps; a tap reports the item
 * under it.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView list;

    GestureListener(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return list.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return list.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // scrollX is changed under the list's lock, the same lock ListDataObserver takes for
        // dataChanged. A finger moving left gives a positive distanceX, which raises scrollX.
        synchronized (list) {
            list.scrollX += (int) distanceX;
        }
        list.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Rect rect = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                // Child i maps to adapter position leftIndex + 1 + i. With leftIndex 4, the third
                // child (i 2) reports position 7.
                int position = list.leftIndex + 1 + i;
                if (list.onItemClickListener != null) {
                    list.onItemClickListener.onItemClick(list, child, position, list.adapter.getItemId(position));
                }
                if (list.onItemSelectedListener != null) {
                    list.onItemSelectedListener.onItemSelected(list, child, position, list.adapter.getItemId(position));
                }
                break;
            }
        }
        // A tap that lands between children still counts as handled, even though no listener is
        // called.
        return true;
    }
}
