/*
 * Wraps a Delegate that passes the cached app-instance id to a ValueReceiver. A Task runs
 * fetchAppInstanceId. On a RuntimeException it logs the failure if logFailure is set, then calls
 * onFailure.
 */
package unnamed;

import android.util.Log;

public class MeasurementClient {
    public interface Delegate {
        void getCachedAppInstanceId(ValueReceiver receiver);
    }

    public final Delegate delegate;

    public MeasurementClient(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * An inner class, so each task can reach this client's delegate.
     */
    public abstract class Task implements Runnable {
        public final boolean logFailure;

        public Task(boolean logFailure) {
            this.logFailure = logFailure;
        }

        @Override public void run() {
            try {
                fetchAppInstanceId();
            } catch (RuntimeException e) {
                if (logFailure) Log.w("MeasurementClient", "Task failed", e);
                onFailure();
            }
        }

        public abstract void fetchAppInstanceId();

        public abstract void onFailure();
    }
}
