package unnamed;

/**
 * Receives a Task's outcome: success, or failure along with its error.
 */
public interface DefaultTaskListener {
    void onSucceeded(Task task);

    void onFailed(Task task, Throwable error);
}
