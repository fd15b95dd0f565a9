package unnamed;

/**
 * Marker interface for requests; it declares no methods.
 */
public interface BridgeRequest {}
