package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

public final class Helpers {
    /** Spreads hash codes so that similar ones land apart in a power-of-two table. */
    public static int smear(int hashCode) {
        // Mixes low bits upward so that masking with length - 1 uses more of the hash. A hash of 0
        // stays 0.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** Starts a safe-parcel object; returns where its data starts. */
    public static int beginHeader(Parcel dest) {
        // BundleWrapperCreator checks for this 0x4F45.
        return begin(dest, 0x4F45);
    }

    public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
        write(dest, id, value, writeNull);
    }

    public static void writeBundle(Parcel dest, int id, Bundle value, boolean writeNull) {
        write(dest, id, value, writeNull);
    }

    /** Patches the length of the object or field that starts at start. */
    public static void finishHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        // The length int sits 4 bytes before start and excludes the header; a 20-byte body writes
        // 20.
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    static int begin(Parcel dest, int id) {
        // The high 16 bits all set mark a separate length int, which is left 0 here for
        // finishHeader to fill in.
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    static void write(Parcel dest, int id, Object value, boolean writeNull) {
        if (value == null) {
            // The high 16 bits are 0, so readers see a length of 0 and skip the field.
            if (writeNull) dest.writeInt(id); // empty field
            return;
        }
        int start = begin(dest, id);
        if (value instanceof String) dest.writeString((String) value);
        else dest.writeBundle((Bundle) value);
        finishHeader(dest, start);
    }

    public static void logDebug(String message) {
        // Logs only when the tag "Ads" is loggable at DEBUG.
        if (Log.isLoggable("Ads", Log.DEBUG)) Log.d("Ads", message);
    }
}
