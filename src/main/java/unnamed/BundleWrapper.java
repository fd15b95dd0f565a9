/*
 * Pairs a string key with a Bundle and writes both into a Parcel as two numbered fields inside one
 * header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleWrapper extends ParcelableBase {

    public static final Parcelable.Creator<BundleWrapper> CREATOR = new BundleWrapperCreator();

    public final String key;
    public final Bundle extras;

    public BundleWrapper(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the header's start position, which finishHeader needs once both
        // fields are written; field 1 (key) and field 2 (extras) go between these calls.
        int start = Helpers.beginHeader(dest);
        Helpers.writeString(dest, 1, key, false);
        Helpers.writeBundle(dest, 2, extras, false);
        Helpers.finishHeader(dest, start);
    }
}
