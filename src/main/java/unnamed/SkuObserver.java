/*
 * Runs on each data change of the paywall's SKU adapter. It clears the activity's loading flag and
 * hides the progress spinner. It enables the subscribe button only when the adapter has items.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;

import app.highlight.coverstory.PremiumActivity;

/** Ends the paywall's progress when its list of subscriptions changes, and offers the first with
 * its price. */
public final class SkuObserver extends DataSetObserver {
    public final PremiumActivity activity;
    public final PremiumActivity.SkuAdapter adapter;

    public SkuObserver(PremiumActivity activity, PremiumActivity.SkuAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override public void onChanged() {
        activity.loading = false;
        activity.progressPremiumButton.setVisibility(View.GONE);
        activity.buttonSubscribe.setEnabled(!adapter.isEmpty());
        if (!adapter.isEmpty()) {
            // Only the first item is offered, and its label is title, two spaces, then price, for
            // example "Premium forever  $9.99".
            SkuDetails sku = adapter.getItem(0).details;
            activity.buttonSubscribe.setText(sku.title + "  " + sku.price);
        }
    }
}
