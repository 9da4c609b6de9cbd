/*
 * Starts a view intent for the fixed MORE_APPS_LINK from whatever context it is given, and
 * MoreAppClickListener reuses it unchanged with the share screen as context. Because no NEW_TASK
 * flag is added, the context must be an Activity.
 */
package com.valviria.dancinggifmaker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the maker's page in the app store.
 */
class MoreClickListener implements View.OnClickListener {
    static final String MORE_APPS_LINK = "https://play.google.com/store/apps/developer?id=Valviria";
    final Context context;

    MoreClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_LINK)));
    }
}
