package unnamed;

/** A connection to the store. Its listeners hear when requests are ready and which product types
 * the store supports. */
public abstract class BillingConnection {
    /**
     * Loads and wrapped callbacks drop their answers while this is false.
     */
    public boolean connected;

    public abstract void register(Listener listener);

    public interface Listener {
        void onSkuLoaded(BillingRequests billing);

        void onPurchaseResult(BillingRequests billing, String product, boolean supported);
    }
}
