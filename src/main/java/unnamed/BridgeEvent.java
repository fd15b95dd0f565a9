package unnamed;

/**
 * Marker interface for events; it declares no methods.
 */
public interface BridgeEvent {}
