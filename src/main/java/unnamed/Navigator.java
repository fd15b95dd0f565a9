/*
 * A single-method interface for something that can be closed, with no result and no checked
 * exception.
 */
package unnamed;

public interface Navigator {
    void close();
}
