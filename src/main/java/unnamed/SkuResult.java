/*
 * Pairs a product string with the SkuDetails found for it.
 */
package unnamed;

import java.util.List;

public final class SkuResult {
    public final String product;
    public final List<SkuDetails> skus;

    public SkuResult(String product, List<SkuDetails> skus) {
        this.product = product;
        this.skus = skus;
    }
}
