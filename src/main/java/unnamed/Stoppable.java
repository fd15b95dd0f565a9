/*
 * Interface pairing a finish() call with an isFinished() query.
 */
package unnamed;

public interface Stoppable {
    boolean isFinished();

    void finish();
}
