package unnamed;

public final class ProvidesFactory implements ValueProvider {
    public final ValueModule module;

    public ProvidesFactory(ValueModule module) {
        this.module = module;
    }

    @Override public final Object get() {
        ModuleValue value = module.value;
        Helpers.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    /** Proxies {@link ValueModule#value}. */
    public static ModuleValue provideValue(ValueModule instance) {
        ModuleValue value = instance.value;
        Helpers.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
