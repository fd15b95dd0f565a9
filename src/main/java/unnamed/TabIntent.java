package unnamed;

import android.content.Intent;
import android.os.Bundle;

/** A custom-tab view intent and the options it starts with. */
public final class TabIntent {
    public final Intent intent;
    public final Bundle options;

    public TabIntent(Intent intent, Bundle options) {
        // Both are kept as passed, not copied, so later edits show through.
        this.intent = intent;
        this.options = options;
    }
}
