/*
 * Sets a text view's colour from a colour resource, resolved through Context.getColor.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public final class ColorTinter {
    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getColor(colorRes));
    }
}
