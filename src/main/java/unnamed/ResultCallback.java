/*
 * A two-outcome callback in which success gets an untyped result and failure gets a Throwable.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
