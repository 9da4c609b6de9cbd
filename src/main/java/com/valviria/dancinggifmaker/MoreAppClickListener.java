package com.valviria.dancinggifmaker;

/**
 * Opens the maker's page in the app store, as the start screen's More does.
 */
class MoreAppClickListener extends MoreClickListener {
    MoreAppClickListener(Share_Gif_Activity activity) {
        super(activity);
    }
}
