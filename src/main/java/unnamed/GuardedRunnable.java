package unnamed;

/** Once the delegate runs the command, a rejection is no longer the delegate's to report. */
public final class GuardedRunnable implements Runnable {
    public final GuardedExecutor executor;
    public final Runnable command;

    public GuardedRunnable(GuardedExecutor executor, Runnable command) {
        this.executor = executor;
        this.command = command;
    }

    @Override public void run() {
        // The flag is cleared before the command runs, so it is off even if command throws.
        executor.enabled = false;
        command.run();
    }
}
