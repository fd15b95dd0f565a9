/*
 * An immutable record of one purchase that holds only its SKU string.
 */
package unnamed;

public final class Purchase {
    public final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }
}
