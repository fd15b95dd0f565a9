/*
 * A Stoppable whose finish only sets a flag that isFinished reads back. It stores a Reference but
 * never calls its release itself.
 */
package unnamed;

public class EngineSession implements Stoppable {
    public interface Reference {
        void release();
    }

    public final Reference reference;
    public boolean finished;

    public EngineSession(Reference reference) {
        this.reference = reference;
    }

    @Override public boolean isFinished() { return finished; }

    @Override public void finish() { finished = true; }
}
