/*
 * Executor wrapper that hands each command to the delegate inside a GuardedRunnable tied to this
 * executor. A rejection by the delegate never reaches the caller of execute.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Reports a rejected execution to the {@link ErrorSink} while enabled.
 */
public final class GuardedExecutor implements Executor {
    public final Executor delegate;
    /**
     * Starts true; while it is false, rejected commands are dropped with no report.
     */
    public boolean enabled;
    public final ErrorSink errorHandler;

    public GuardedExecutor(Executor delegate, ErrorSink errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
        enabled = true;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            delegate.execute(new GuardedRunnable(this, command));
        } catch (RejectedExecutionException e) {
            if (enabled) {
                errorHandler.report(e);
            }
        }
    }
}
