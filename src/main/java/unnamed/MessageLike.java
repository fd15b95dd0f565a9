/*
 * An empty interface that declares no methods, so it serves only as a type that other classes can
 * carry.
 */
package unnamed;

public interface MessageLike {}
