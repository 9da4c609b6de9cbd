/*
 * Runs when the delete dialog is confirmed. It deletes the file behind the row position captured
 * by its DeleteClickListener and, on success, drops that row from the grid.
 */
package com.valviria.dancinggifmaker;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {
    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener=deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Reads from the activity's videos list. That is the same list object the adapter holds as
        // items, so the remove below changes both.
        String file_path = deleteListener.adapter.getActivity().videos.get(deleteListener.position).getPath();
        Log.d("File Path...", file_path + "..");
        File deletefile = new File(file_path);
        boolean deleted = deletefile.delete();
        // The row is removed only when File.delete reports success; if the file stays on disk, the
        // grid stays unchanged.
        if (deleted) {
            Log.d("Position ...", deleteListener.position + "");
            deleteListener.adapter.items.remove(deleteListener.position);
            // Rebuilds every row, so each one gets a new DeleteClickListener with its shifted
            // position.
            deleteListener.adapter.notifyDataSetChanged();

        }
    }
}
