/*
 * An empty generic interface whose type parameter M names a message type, though no method uses
 * it.
 */
package unnamed;

public interface MessageParser<M> {}
