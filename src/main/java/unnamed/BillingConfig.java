package unnamed;

import com.android.vending.billing.InAppBillingService;

/** The app's billing, made once by the application: the store that every screen's BillingManager
 * talks to. */
public final class BillingConfig {
    /**
     * One store per application, shared by every BillingService built from this config.
     */
    public final InAppBillingService store = new InAppBillingService();
}
