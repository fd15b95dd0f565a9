/*
 * Holds one ModuleValue given at construction, and null is accepted here.
 */
package unnamed;

public class ValueModule {
    public final ModuleValue value;

    public ValueModule(ModuleValue value) {
        this.value = value;
    }
}
