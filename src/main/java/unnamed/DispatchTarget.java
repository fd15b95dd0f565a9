package unnamed;

/**
 * Receives a Dispatcher through accept.
 */
public interface DispatchTarget {
    void accept(Dispatcher dispatcher);
}
