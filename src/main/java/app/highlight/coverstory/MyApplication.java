/*
 * Keeps the app-wide purchase flag in a static PurchaseState and one BillingConfig per process.
 * Activities reach the config through fromActivity.
 */
package app.highlight.coverstory;

import android.app.Activity;
import android.app.Application;

import unnamed.BillingConfig;

public class MyApplication extends Application {
    /** Read from the store at start by SplashActivity3. */
    public static PurchaseState purchaseState = new PurchaseState();
    public BillingConfig billingConfig;

    public static class PurchaseState {
        public boolean purchased;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new state on each start means purchased is false until the splash screen's query sets
        // it.
        purchaseState = new PurchaseState();
        billingConfig = new BillingConfig();
    }

    public static MyApplication fromActivity(Activity activity) {
        // The cast holds only while the manifest names this class as the application.
        return (MyApplication) activity.getApplication();
    }

    public BillingConfig getBillingConfig() {
        return billingConfig;
    }
}
