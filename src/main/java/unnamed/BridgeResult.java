package unnamed;

/**
 * Marker interface for results; it declares no methods.
 */
public interface BridgeResult {}
