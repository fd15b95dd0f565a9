package unnamed;

import android.util.Log;

/**
 * Asks android.util.Log whether the tag logs at the given level.
 */
public class Logger {
    public boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
