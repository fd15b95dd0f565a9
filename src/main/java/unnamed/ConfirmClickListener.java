/*
 * Dialog button handler that calls DialogActions.reset, apply and restart in that order; which
 * button was pressed is not checked.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ConfirmClickListener(Context context) {
        this.context = context;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        DialogActions.reset();
        DialogActions.apply(context);
        DialogActions.restart(context);
    }
}
