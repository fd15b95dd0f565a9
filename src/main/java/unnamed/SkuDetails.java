/*
 * Builds a product's details from a string row read by position: SKU, type, title, description,
 * then price. The row needs at least five entries.
 */
package unnamed;

public final class SkuDetails {
    public final String sku;
    public final String type;
    public final String title;
    public final String description;
    public final String price;

    public SkuDetails(String[] row) {
        sku = row[0];
        type = row[1];
        title = row[2];
        description = row[3];
        price = row[4];
    }

    public String getTitle() {
        return title;
    }
}
