/*
 * A callback that is told when a result is released and receives that result untyped.
 */
package unnamed;

public interface ResultConsumer {
    void onReleased(Object result);
}
