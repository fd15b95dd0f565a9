package unnamed;

import java.util.List;

/** Puts the purchases that the store lists into the product, then counts the load down. */
public final class PurchasesListener implements RequestListener {
    public final SkuDetailsLoader.SkuFetchTask task;
    public final BillingInventory.Details product;

    public PurchasesListener(SkuDetailsLoader.SkuFetchTask task, BillingInventory.Details product) {
        this.task = task;
        this.product = product;
    }

    @SuppressWarnings("unchecked")
    @Override public void onSuccess(Object result) {
        // Unchecked cast: a non-list result throws here, but the elements are not checked.
        product.purchases.addAll((List<Purchase>) result);
        SkuDetailsLoader.SkuFetchTask.checkComplete(task);
    }

    /**
     * An error counts down as well, so a failed request still counts toward completion.
     */
    @Override public void onError(int response, Exception e) {
        SkuDetailsLoader.SkuFetchTask.checkComplete(task);
    }
}
