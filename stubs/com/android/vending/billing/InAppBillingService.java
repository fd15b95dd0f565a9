/*
 * Stand-in for the store's in-app billing service, which is not rebuilt. It knows the products of
 * the catalogue below and answers unpaid: it refuses every purchase, unless a test's own call to
 * setPaid set that product paid, and lists only the products bought.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InAppBillingService {
    /** The store's catalogue: id, type, title, description, price. */
    public static final String[][] CATALOGUE = {
            {"highlightsubscribe", "subs", "Premium subscription", "Every item unlocked, no ads", "$2.99"},
            {"highlightsingle", "inapp", "Premium forever", "Every item unlocked, no ads, for good", "$9.99"},
    };

    private final Set<String> paid = new HashSet<>();
    private final Set<String> bought = new HashSet<>();

    public boolean isBillingSupported(String type) {
        return type.equals("subs") || type.equals("inapp");
    }

    /** The catalogue rows of the given type and ids. */
    public List<String[]> getSkuDetails(String type, List<String> ids) {
        List<String[]> rows = new ArrayList<>();
        for (String[] row : CATALOGUE) {
            if (row[1].equals(type) && ids.contains(row[0])) rows.add(row);
        }
        return rows;
    }

    /** The ids of the bought products of the given type. */
    public List<String> getPurchases(String type) {
        List<String> ids = new ArrayList<>();
        for (String[] row : CATALOGUE) {
            if (row[1].equals(type) && bought.contains(row[0])) ids.add(row[0]);
        }
        return ids;
    }

    /** Whether the purchase went through. */
    public boolean buy(String id) {
        if (!paid.contains(id)) return false;
        bought.add(id);
        return true;
    }

    /** For tests only: the store takes the payment for the product. */
    public void setPaid(String id) {
        paid.add(id);
    }
}
