package unnamed;

/** Loads an inventory from a connection to the store and hands it to the request's listener. */
public abstract class InventoryLoader {
    public final BillingConnection billing;
    /**
     * One lock per loader, held for the whole load and every wrapped answer.
     */
    public final Object lock = new Object();

    public InventoryLoader(BillingConnection billing) {
        this.billing = billing;
    }

    public abstract Runnable createRunnable(Callback listener);

    public final void load(BillingInventory.Builder request, BillingInventory.Listener listener) {
        synchronized (lock) {
            // The runnable runs on the calling thread, while the lock is held.
            createRunnable(new Callback(request, listener)).run();
        }
    }

    /** Runs the listener's answers under the lock that the loading counts under. */
    public final RequestListener wrapListener(RequestListener listener) {
        return new RequestListener() {
            @Override public void onSuccess(Object result) {
                // Java monitors are reentrant, so an answer delivered during load on the same
                // thread does not block.
                synchronized (lock) {
                    listener.onSuccess(result);
                }
            }

            @Override public void onError(int response, Exception e) {
                synchronized (lock) {
                    listener.onError(response, e);
                }
            }
        };
    }

    public final class Callback {
        public final BillingInventory.Builder request;
        public final BillingInventory.Listener listener;

        public Callback(BillingInventory.Builder request, BillingInventory.Listener listener) {
            this.request = request;
            this.listener = listener;
        }

        /** A load is cancelled once its connection is closed. */
        public boolean isCancelled() {
            // Checked at delivery, so a connection closed after the load started still drops the
            // result.
            return !billing.connected;
        }

        public void onLoaded(BillingInventory.Result result) {
            // A cancelled load ends silently, and the listener is never called.
            if (!isCancelled()) listener.onResult(result);
        }
    }
}
