/*
 * Holds the request and result types for a store inventory query. A Builder collects the product
 * types whose purchases to load and the SKUs to fetch per type. A Result maps each type to its
 * Details, which hold the fetched SKUs and the purchases.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BillingInventory {

    public interface Listener {
        void onResult(Result result);
    }

    /** The request: the product types whose purchases load, and the SKUs to load per type. */
    public static final class Builder {
        public final Set<String> types = new HashSet<>();
        public final Map<String, List<String>> skuIds = new HashMap<>();

        /**
         * Adds every product type in ProductTypes.ALL, so purchases load for all of them.
         */
        public void init() {
            types.addAll(ProductTypes.ALL);
        }

        public void addSkus(String type, List<String> skus) {
            // A type's list is made on first use. Later calls append to it, so a SKU added twice
            // appears twice.
            if (!skuIds.containsKey(type)) skuIds.put(type, new ArrayList<>());
            skuIds.get(type).addAll(skus);
        }

        public void addSku(String type, String sku) {
            addSkus(type, Collections.singletonList(sku));
        }

        /**
         * True once any SKU was added for the type, even through an empty list.
         */
        public boolean includesSkus(String type) {
            return skuIds.containsKey(type);
        }
    }

    public static final class Result {
        public final Map<String, Details> products = new HashMap<>();

        /**
         * Returns null for a type the result has no entry for.
         */
        public Details getDetails(String type) {
            return products.get(type);
        }
    }

    /** One product type: whether the store supports it, its SKUs and its purchases. */
    public static final class Details {
        public final String id;
        public final boolean supported;
        public final List<SkuDetails> skus = new ArrayList<>();
        public final List<Purchase> purchases = new ArrayList<>();

        public Details(String id, boolean supported) {
            this.id = id;
            this.supported = supported;
        }

        public List<SkuDetails> getSkus() {
            return skus;
        }

        /**
         * Matches purchases to the SKU by their SKU strings, scanning the purchase list in order.
         */
        public boolean isPurchased(SkuDetails sku) {
            for (Purchase purchase : purchases) {
                if (purchase.sku.equals(sku.sku)) return true;
            }
            return false;
        }
    }
}
