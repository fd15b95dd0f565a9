/*
 * Message class with an id, a name, three booleans and a nested MetadataProto, with field presence
 * tracked in bitField0. dynamicMethod serves the message runtime's requests for new instances,
 * builders, the schema, the default instance and a lazily created shared parser.
 */
package unnamed;

public final class SettingsProto extends LiteMessage<SettingsProto, SettingsProto.Builder>
    implements MessageLike {
    public static final SettingsProto DEFAULT_INSTANCE;
    public static volatile MessageParser<SettingsProto> PARSER;
    /**
     * hasId reads bit 1, hasMetadata reads bit 32, and setName sets bit 2.
     */
    public int bitField0;
    public int id;
    public String name_ = "";
    public boolean enabled_;
    public boolean visible_;
    public MetadataProto metadata_;
    public boolean active_;

    public SettingsProto() {}

    public final boolean hasId() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    /**
     * An unset metadata field reads as MetadataProto.DEFAULT_INSTANCE.
     */
    public final MetadataProto getMetadata() {
        MetadataProto metadata_ = this.metadata_;
        if (metadata_ == null) {
            metadata_ = MetadataProto.DEFAULT_INSTANCE;
        }
        return metadata_;
    }

    public final boolean hasMetadata() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean isActive() {
        return this.active_;
    }

    public static final class Builder extends LiteMessage.BaseBuilder<SettingsProto, Builder> implements MessageLike {
        public Builder() {
            super(SettingsProto.DEFAULT_INSTANCE);
        }

        public Builder(SettingsProtoSwitch methods) {
            super(SettingsProto.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The method number is shifted to a zero-based index and translated through methodMap
        // before the switch; an unmapped case throws UnsupportedOperationException.
        switch (SettingsProtoSwitch.methodMap[method - 1]) {
            case 1:
                return new SettingsProto();
            case 2:
                return new Builder(null);
            case 3:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so only one parser is ever created and published.
                MessageParser<SettingsProto> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setName(SettingsProto settingsProto, String str) {
        // Null is rejected with NullPointerException before any field changes; a valid name sets
        // bit 2 and replaces name_.
        if (str != null) {
            settingsProto.bitField0 |= 2;
            settingsProto.name_ = str;
            return;
        }
        throw new NullPointerException();
    }

    static {
        // The default instance is created and registered in LiteMessage.defaultInstances at class
        // load, before any Builder can use it as its starting point.
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        LiteMessage.defaultInstances.put(SettingsProto.class, settingsProto);
    }
}
