/*
 * Loads billing inventory through a BillingConnection. For each product reported, the task records
 * it, optionally loads its purchases and its SKU details, and passes the collected Result to the
 * callback once every expected step has counted down. pendingCount, guarded by lock, is the
 * counter all these paths decrement.
 */
package unnamed;

import java.util.List;

public final class SkuDetailsLoader extends InventoryLoader {

    public SkuDetailsLoader(BillingConnection billing) { super(billing); }

    @Override public Runnable createRunnable(InventoryLoader.Callback listener) {
        return new SkuFetchTask(listener);
    }

    public class SkuFetchTask implements BillingConnection.Listener, Runnable {
        public final InventoryLoader.Callback listener;
        public final BillingInventory.Result skuDetails = new BillingInventory.Result();
        /**
         * Steps left before onLoaded fires, three per product type; onLoaded fires only when the
         * count reaches exactly zero.
         */
        public int pendingCount;

        public SkuFetchTask(InventoryLoader.Callback listener) {
            this.listener = listener;
        }

        @Override public void run() {
            // Requires the caller to hold lock; the count is set before register because results
            // decrement it from then on.
            assert Thread.holdsLock(lock);
            pendingCount = ProductTypes.ALL.size()
                    * 3 // three countdowns per product
            ;
            billing.register(this);
        }

        @Override public void onSkuLoaded(BillingRequests billing) {}

        @Override public void onPurchaseResult(BillingRequests billing, String purchaseToken, boolean isComplete) {
            BillingInventory.Details purchase = new BillingInventory.Details(purchaseToken, isComplete);
            // Each product spends three steps: one here, one for purchases and one for SKUs, each
            // counted off at once when that load is skipped. E.g. two product types give 6; an
            // unsupported product drops it 6→5→4→3, and a second one reaches 0 and fires onLoaded.
            synchronized (lock) {
                decrementOne();
                skuDetails.products.put(purchase.id, purchase);
                if (!listener.isCancelled() && purchase.supported &&
                        this.listener.request.types.contains(purchaseToken)) {
                    RequestListener callback = wrapListener(new PurchasesListener(this, purchase));
                    ((BillingService.RequestsImpl) billing).loadPurchases(purchase.id, callback);
                } else {
                    decrementBy(1);
                }
                if (!listener.isCancelled() && purchase.supported && listener.request.includesSkus(purchaseToken))
                   fetchSkus(billing, purchase);
                else decrementBy(1);
            }
        }

        public static void checkComplete(SkuFetchTask task) {
            task.decrementOne();
        }

        public final void fetchSkus(BillingRequests billing, BillingInventory.Details purchase) {
            List<String> productIds =
                    listener.request.skuIds.get(purchase.id);
            // A product with no SKU IDs counts off its SKU step here; synchronized is reentrant,
            // so re-entering lock from onPurchaseResult does not block.
            if (productIds.isEmpty()) {
                BillingService.warn("There are no SKUs for \"" + purchase.id +
                        "\" product. No SKU information will be loaded");
                synchronized (lock) {
                    decrementOne();
                }
                return;
            }
            String packageName = purchase.id;
            RequestListener c = wrapListener(new RequestListener() {
                // Success and error both count off the SKU step, so a failed request cannot leave
                // the count stuck above zero.
                @Override public void onSuccess(Object o) {
                    SkuResult details = (SkuResult) o;
                    assert purchase.skus.isEmpty();
                    purchase.skus.addAll(details.skus);
                    checkComplete(SkuFetchTask.this);
                }
                @Override public void onError(int code, Exception e) {
                    checkComplete(SkuFetchTask.this);
                }
            });
            BillingService.RequestsImpl requests = (BillingService.RequestsImpl) billing;
            // When requests.wrap is set, the callback goes through BillingService.wrapCallback
            // first; the query is sent with requests.handler.
            requests.service.loadSkus(new SkuQuery(packageName, productIds),
                    requests.wrap ? BillingService.wrapCallback(requests.service, c) : c, requests.handler);
        }

        public final void decrementBy(int amount) {
            assert Thread.holdsLock(lock);
            if ((pendingCount -= amount) == 0) listener.onLoaded(skuDetails);
        }

        public final void decrementOne() {
            assert Thread.holdsLock(lock);
            decrementBy(1);
        }
    }
}
