/*
 * A class with no fields or methods beyond one shared default instance, created when the class
 * loads.
 */
package unnamed;

public final class MetadataProto {
    public static final MetadataProto DEFAULT_INSTANCE = new MetadataProto();
}
