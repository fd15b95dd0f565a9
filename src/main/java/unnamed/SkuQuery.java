/*
 * Pairs a product string with the SKU id strings to look up for it.
 */
package unnamed;

import java.util.List;

public final class SkuQuery {
    public final String product;
    public final List<String> skus;

    public SkuQuery(String product, List<String> skus) {
        this.product = product;
        this.skus = skus;
    }
}
