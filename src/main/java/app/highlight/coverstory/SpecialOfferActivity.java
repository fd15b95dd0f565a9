package app.highlight.coverstory;

import android.os.Bundle;
import android.view.View;

import com.oristudios.highlights.R;

import unnamed.BillingInventory;
import unnamed.SkuDetails;

/**
 * The special offer: the paywall selling the one-time item instead of the subscription, with the
 * same purchase outcome. Close and back leave it.
 */
public class SpecialOfferActivity extends PremiumActivity {
    public SkuDetails single;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription list is not offered here.
        listeners.clear();
        textPremiumTitle.setText(R.string.text_special_offer_title);
        BillingInventory.Builder inventory = new BillingInventory.Builder();
        // Only the one-time SKU is requested here.
        inventory.addSku("inapp", "highlightsingle");
        billingManager.getService().queryInventory(inventory, result -> {
            // With one SKU requested, the first entry is highlightsingle. If the store returns no
            // SKUs, get(0) throws.
            single = result.getDetails("inapp").getSkus().get(0);
            buttonSubscribe.setText(single.title + "  " + single.price);
            // The spinner stays visible until the details arrive.
            progressPremiumButton.setVisibility(View.GONE);
        });
        buttonSubscribe.setOnClickListener(v -> {
            // Taps made before the details load do nothing.
            if (single != null) billingManager.purchase(single, new BillingCallback());
        });
    }

    @Override
    public void onClick(View v) {
        // Close finishes this screen instead of taking the superclass's path.
        if (v.getId() == R.id.buttonClose) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
