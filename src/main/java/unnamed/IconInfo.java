/*
 * Holds an icon's name, resource ID and pixel size; load finds the app icon resource and measures
 * it without decoding its pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

public class IconInfo {
    public final String name;
    public final int resourceId;
    public final int width;
    public final int height;

    /**
     * Returns null when iconName is null or when any step throws, logging the failure at error
     * level if the logger allows it. The resource ID comes from the context, not from iconName,
     * which is only stored.
     */
    public static IconInfo load(Context context, String iconName) {
        if (iconName != null) {
            try {
                int iconResourceId = AppResources.getIconResourceId(context);
                Logger logger = Loggers.get();
                String message = "App icon resource ID is " + iconResourceId;
                if (logger.isLoggable("Fabric", Log.DEBUG)) {
                    Log.d("Fabric", message, null);
                }
                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight
                // and allocates no pixel memory.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), iconResourceId, bitmapOptions);
                return new IconInfo(iconName, iconResourceId, bitmapOptions.outWidth, bitmapOptions.outHeight);
            } catch (Exception e) {
                if (Loggers.get().isLoggable("Fabric", Log.ERROR)) {
                    Log.e("Fabric", "Failed to load icon", e);
                }
            }
        }
        return null;
    }

    public IconInfo(String name, int resourceId, int width, int height) {
        this.name = name;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }
}
