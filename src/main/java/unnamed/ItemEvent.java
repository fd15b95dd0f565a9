package unnamed;

/**
 * Marker interface for item events; it declares no methods.
 */
public interface ItemEvent {}
