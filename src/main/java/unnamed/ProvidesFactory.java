/*
 * Supplies ValueModule.value, checked for null, both through the ValueProvider get call and
 * through the static provideValue.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ProvidesFactory implements ValueProvider {
    public final ValueModule module;

    public ProvidesFactory(ValueModule module) {
        this.module = module;
    }

    @Override public final Object get() {
        ModuleValue value = module.value;
        // The value is reread on each call, not cached; a null value throws NullPointerException
        // with this message.
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    /** Proxies {@link ValueModule#value}. */
    public static ModuleValue provideValue(ValueModule instance) {
        ModuleValue value = instance.value;
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
