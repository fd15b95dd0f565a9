/*
 * Receives a loaded billing inventory and routes it to one of two dialogs on the premium screen.
 * The scan goes through every product's details and stops at the first one whose purchase list is
 * not empty.
 */
package unnamed;

import app.highlight.coverstory.PremiumActivity;

/** Shows the success dialog when the store lists a purchase, else the non-premium dialog. */
public final class RestoreCallback implements BillingInventory.Listener {
    public final PremiumActivity activity;

    public RestoreCallback(PremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns false for an inventory with no products, or with only empty purchase lists.
     */
    public static boolean hasPurchase(BillingInventory.Result result) {
        for (BillingInventory.Details details : result.products.values()) {
            if (!details.purchases.isEmpty()) return true;
        }
        return false;
    }

    @Override public void onResult(BillingInventory.Result result) {
        if (hasPurchase(result)) {
            PremiumActivity.showSuccessDialogFor(activity);
        } else {
            PremiumActivity.showNonPremiumDialogFor(activity);
        }
    }
}
