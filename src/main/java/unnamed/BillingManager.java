package unnamed;

import android.app.Activity;
import android.content.Intent;

/** One screen's connection to the app's billing. */
public final class BillingManager {
    public final BillingService service;

    public BillingManager(Activity activity, BillingConfig config) {
        // The activity is not kept.
        this.service = new BillingService(config.store);
    }

    public void connect(BillingConnection.Listener listener) {
        // Marked connected before registering, so loads started right after are not treated as
        // cancelled.
        service.connected = true;
        if (listener != null) service.register(listener);
    }

    public BillingService getService() {
        return service;
    }

    /** Buys the SKU; the store answers at once. */
    public void purchase(SkuDetails sku, RequestListener listener) {
        // The call is synchronous: the listener runs on this thread before purchase returns.
        if (service.store.buy(sku.sku)) {
            listener.onSuccess(new Purchase(sku.sku));
        } else {
            // A refusal always reports response code 1.
            listener.onError(1, new Exception("The store refused the purchase of " + sku.sku));
        }
    }

    /** The store stand-in answers purchases at once, so no purchase waits for an activity result. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void destroy() {
        // After this, loads and wrapped callbacks drop their answers.
        service.connected = false;
    }
}
