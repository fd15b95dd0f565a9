/*
 * Rebuilds a BundleWrapper from a parcel in the layout Helpers writes. An object header gives the
 * total length. Each field header carries a 16-bit id in its low bits and a length. Field 1 is
 * read as the key and field 2 as the extras bundle. Any other field is skipped by jumping past its
 * length.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the safe-parcel layout that BundleWrapper writes, skipping unknown fields. */
public final class BundleWrapperCreator implements Parcelable.Creator<BundleWrapper> {

    @Override public BundleWrapper createFromParcel(Parcel in) {
        int header = in.readInt();
        // The low 16 bits must match the object id that Helpers.beginHeader writes.
        if ((header & 0xFFFF) != 0x4F45) throw new IllegalArgumentException("Expected object header");
        // The end is measured from just after the length, which is where the fields start.
        int end = length(in, header) + in.dataPosition();
        String key = null;
        Bundle extras = null;
        while (in.dataPosition() < end) {
            int field = in.readInt(), length = length(in, field), next = in.dataPosition() + length;
            // A field of length 0 is left unread, so an empty key or extras field stays null.
            if (length > 0 && (field & 0xFFFF) == 1) key = in.readString();
            else if (length > 0 && (field & 0xFFFF) == 2) extras = in.readBundle(getClass().getClassLoader());
            // Jumping to next skips unknown fields and any bytes a read left behind.
            in.setDataPosition(next);
        }
        return new BundleWrapper(key, extras);
    }

    static int length(Parcel in, int header) {
        // High bits of all ones mean the length follows as its own int. Otherwise the length is
        // the top 16 bits. For example, 0x00080001 gives 8 inline, while 0xFFFF0001 reads the next
        // int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    @Override public BundleWrapper[] newArray(int size) {
        return new BundleWrapper[size];
    }
}
