/* Stand-in for androidx's AlertController, which no reachable registry serves: only the dialog
 * parameters that the app sets. */
package androidx.appcompat.app;

public class AlertController {
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public boolean mCancelable = true;
    }
}
