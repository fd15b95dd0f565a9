package unnamed;

import android.view.View;

public final class ViewSupport {
    public static int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
    }
}
