package unnamed;

public final class SettingsProtoSwitch {
    /** Case for method 1..7: get is-initialized, set it, schema, new message, builder, default, parser. */
    public static final int[] methodMap = {6, 7, 3, 1, 2, 4, 5};
}
