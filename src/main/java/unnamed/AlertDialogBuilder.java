/*
 * Wraps a platform AlertDialog.Builder. The button setters go straight to it and return this for
 * chaining. Title, message and cancelable come from the params field only when create runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public final class AlertDialogBuilder {

    /** Builds an alert dialog from its params and shows it. */
    public static class Builder {
        /**
         * Callers set mTitle, mMessage and mCancelable on params before calling create.
         */
        public final AlertController.AlertParams params = new AlertController.AlertParams();
        public final AlertDialog.Builder dialog;

        public Builder(Context context, int theme) {
            dialog = new AlertDialog.Builder(context, theme);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            // The dialog is already showing when it is returned, because show both builds and
            // displays it.
            return dialog.setTitle(params.mTitle).setMessage(params.mMessage).setCancelable(params.mCancelable).show();
        }
    }
}
