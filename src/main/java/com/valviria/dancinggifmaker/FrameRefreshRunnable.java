package com.valviria.dancinggifmaker;

/**
 * Shows the next frame of the chosen set over the photo, then posts itself again after the GIF's
 * frame delay.
 */
class FrameRefreshRunnable implements Runnable {
    static final int DELAY = 800;
    final MainActivity activity;

    FrameRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[][] sets = {activity.frameSet1, activity.frameSet2, activity.frameSet3, activity.frameSet4, activity.frameSet5, activity.frameSet6};
        int[] frames = sets[activity.frameSetIndex];
        activity.gifImage.setImageResource(frames[activity.counter % frames.length]);
        activity.counter++;
        activity.handler.postDelayed(this, DELAY);
    }
}
