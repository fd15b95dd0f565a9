/*
 * Writes billing debug messages to logcat under the tag Billing.
 */
package unnamed;

import android.util.Log;

public final class BillingLog {
    public static void log(String message) {
        Log.d("Billing", message);
    }
}
