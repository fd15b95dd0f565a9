package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PermissionChecker {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static void launch(Context context, Intent intent, Bundle options) {
        context.startActivity(intent, options);
    }
}
