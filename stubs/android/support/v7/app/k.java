// Stand-in for the support library's AlertDialog (shrunk name k) and its builder (a_2), handing on
// to the platform's AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike the support library's AlertDialog, which is itself a Dialog, this stub only wraps a
 * platform AlertDialog and offers just show and dismiss.
 */
public class k {
    private final AlertDialog dialog;

    k(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a_2 a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a_2 b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a_2 b(View view) {
            builder.setView(view);
            return this;
        }

        public a_2 a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public a_2 a(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public a_2 b(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public k b() {
            return new k(builder.create());
        }
    }
}
