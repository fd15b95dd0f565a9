/*
 * Launch screen. It connects a BillingManager, queries the subscription SKUs and the one-time SKU,
 * and sets the purchase flag from the result. It then opens the cover editor and finishes.
 */
package app.highlight.coverstory;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BillingInventory;
import unnamed.BillingManager;
import unnamed.RestoreCallback;

/**
 * The launcher. Reads the store's purchases as restore does, then opens the cover editor.
 */
public class SplashActivity3 extends BaseActivity {
    public BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingManager = new BillingManager(this, MyApplication.fromActivity(this).getBillingConfig());
        billingManager.connect(null);
        BillingInventory.Builder inventory = new BillingInventory.Builder();
        // init adds every product type, so the purchases of each type load.
        inventory.init();
        inventory.addSkus("subs", PremiumActivity.SKU_IDS);
        inventory.addSku("inapp", "highlightsingle");
        // The callback sets the flag before the editor starts, so the editor's first bind already
        // sees it.
        billingManager.getService().queryInventory(inventory, result -> {
            MyApplication.purchaseState.purchased = RestoreCallback.hasPurchase(result);
            startActivity(new Intent(this, ActivityCreateCover.class));
            // Finishing means back from the editor does not return to this screen.
            finish();
        });
    }

    @Override
    public void onDestroy() {
        // Disconnecting here means answers that arrive after destruction are dropped.
        billingManager.destroy();
        super.onDestroy();
    }
}
