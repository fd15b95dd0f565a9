/*
 * On a tap, starts a purchase of the adapter's first item, passing a new BillingCallback bound to
 * the activity.
 */
package unnamed;

import android.view.View;

import app.highlight.coverstory.PremiumActivity;

/** Buys the first subscription of the paywall's list. */
public final class SubscribeClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final PremiumActivity.SkuAdapter adapter;

    public SubscribeClickListener(PremiumActivity activity, PremiumActivity.SkuAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override public void onClick(View v) {
        // While the loading flag is set, further taps do nothing, and an empty list leaves nothing
        // to buy.
        if (activity.loading || adapter.isEmpty()) return;
        activity.loading = true;
        // The flag and spinner are set before the billing call so that a second tap arriving
        // during it is ignored.
        activity.progressPremiumButton.setVisibility(View.VISIBLE);
        activity.billingManager.purchase(adapter.getItem(0).details, activity.new BillingCallback());
    }
}
