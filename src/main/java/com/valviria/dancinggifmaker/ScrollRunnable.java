package com.valviria.dancinggifmaker;

/**
 * Lays the list out again on the next frame while a fling runs.
 */
class ScrollRunnable implements Runnable {
    final HorizontalListView list;

    ScrollRunnable(HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.requestLayout();
    }
}
