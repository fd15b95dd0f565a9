/*
 * Client of the store. register gives a listener a RequestsImpl and then reports, per product
 * type, whether the store supports billing. queryInventory hands the work to SkuDetailsLoader.
 * loadSkus and loadPurchases read the store at once but post their answers through a handler, so
 * listeners run after the call returns. wrapCallback drops answers that arrive after the connected
 * flag has gone false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.List;

/** The app's client of the store: its answers come back on the main thread. */
public class BillingService extends BillingConnection {
    public final InAppBillingService store;
    /**
     * Handlers built on the main looper run posted answers on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BillingService(InAppBillingService store) {
        this.store = store;
    }

    public static void warn(String message) {
        Log.w("Billing", message);
    }

    /** Drops the listener's answers once the service is disconnected. */
    public static RequestListener wrapCallback(BillingService service, RequestListener listener) {
        // The connected flag is checked when each answer arrives, not when the wrapper is made.
        return new RequestListener() {
            @Override public void onSuccess(Object result) {
                if (service.connected) listener.onSuccess(result);
            }

            @Override public void onError(int response, Exception e) {
                if (service.connected) listener.onError(response, e);
            }
        };
    }

    @Override public void register(Listener listener) {
        // The listener gets onSkuLoaded first, then one onPurchaseResult per type in
        // ProductTypes.ALL order.
        RequestsImpl requests = new RequestsImpl(this, true, handler);
        listener.onSkuLoaded(requests);
        for (String type : ProductTypes.ALL) {
            listener.onPurchaseResult(requests, type, store.isBillingSupported(type));
        }
    }

    public void queryInventory(BillingInventory.Builder request, BillingInventory.Listener listener) {
        new SkuDetailsLoader(this).load(request, listener);
    }

    public void loadSkus(SkuQuery query, RequestListener listener, Handler handler) {
        List<SkuDetails> skus = new ArrayList<>();
        // Each row the store returns for the query's product and SKUs becomes one SkuDetails.
        for (String[] row : store.getSkuDetails(query.product, query.skus)) skus.add(new SkuDetails(row));
        // The result is posted instead of delivered directly, so the listener never runs inside
        // this call.
        handler.post(() -> listener.onSuccess(new SkuResult(query.product, skus)));
    }

    public static final class RequestsImpl implements BillingRequests {
        public final BillingService service;
        public final boolean wrap;
        public final Handler handler;

        public RequestsImpl(BillingService service, boolean wrap, Handler handler) {
            this.service = service;
            this.wrap = wrap;
            this.handler = handler;
        }

        public void loadPurchases(String product, RequestListener listener) {
            List<Purchase> purchases = new ArrayList<>();
            for (String sku : service.store.getPurchases(product)) purchases.add(new Purchase(sku));
            // The purchase list is built now but delivered on the handler's thread.
            handler.post(() -> listener.onSuccess(purchases));
        }
    }
}
