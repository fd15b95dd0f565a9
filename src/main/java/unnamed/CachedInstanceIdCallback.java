/*
 * Task run through a MeasurementClient that asks the client's delegate for the cached app instance
 * ID and hands it to a ValueReceiver.
 */
package unnamed;

public final class CachedInstanceIdCallback extends MeasurementClient.Task {
    public final MeasurementClient service;
    public final ValueReceiver callback;

    public CachedInstanceIdCallback(MeasurementClient service, ValueReceiver callback) {
        // Inner-class construction: service becomes the enclosing MeasurementClient instance of
        // this Task.
        service.super(true);
        this.service = service;
        this.callback = callback;
    }

    @Override public final void fetchAppInstanceId() {
        service.delegate.getCachedAppInstanceId(callback);
    }

    @Override public final void onFailure() {
        // On failure the receiver still gets a call, with null in place of a value.
        callback.receive(null);
    }
}
