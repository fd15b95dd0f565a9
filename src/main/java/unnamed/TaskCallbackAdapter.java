/*
 * Forwards a task's success or failure to the owner's host listener, which must be a
 * DefaultTaskListener or the cast throws ClassCastException. The success value is dropped, and
 * errors pass through unchanged.
 */
package unnamed;

public final class TaskCallbackAdapter implements ResultCallback {
    public final TaskOwner owner;
    public final Task task;

    public TaskCallbackAdapter(TaskOwner owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override public final void onSuccess(Object o) {
        ((DefaultTaskListener) owner.host.listener).onSucceeded(task);
    }

    @Override public final void onError(Throwable t) {
        ((DefaultTaskListener) owner.host.listener).onFailed(task, t);
    }
}
