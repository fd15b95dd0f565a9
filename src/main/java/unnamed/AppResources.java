/*
 * Returns the app's icon resource id from the application info of the context's application.
 */
package unnamed;

import android.content.Context;

public final class AppResources {
    public static int getIconResourceId(Context context) {
        return context.getApplicationContext().getApplicationInfo().icon;
    }
}
