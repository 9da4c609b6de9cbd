/*
 * Handler given with the "No" label in the delete dialog; it only cancels the dialog, so no file
 * or grid row changes.
 */
package com.valviria.dancinggifmaker;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final DeleteClickListener deleteListener;

    CancelClickListener(DeleteClickListener deleteListener) {
        this.deleteListener=deleteListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
