/*
 * Runs the subscription screen: onCreate builds a billing manager, registers a SkuAdapter as an
 * inventory listener and starts two interstitial ads loading. Every inventory query goes through
 * loadInventory, which passes each result to all entries of listeners; the adapter then refills
 * itself with the subscriptions not yet bought. Purchase callbacks reload inventory and set the
 * app-wide MyApplication.purchaseState.purchased flag. Leaving the screen by close or back goes
 * through showSpecialOffer, which offers non-purchasers a special-offer screen or an ad and sends
 * purchasers to showAdThenFinish. billingManager exists only from onCreate to onDestroy, and every
 * query and activity result relies on it.
 */
package app.highlight.coverstory;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.oristudios.highlights.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AlertDialogBuilder;
import unnamed.BillingConfig;
import unnamed.BillingInventory;
import unnamed.BillingLog;
import unnamed.BillingManager;
import unnamed.DialogActions;
import unnamed.InterstitialAd;
import unnamed.RequestListener;
import unnamed.RestoreCallback;
import unnamed.SkuDetails;
import unnamed.SkuObserver;
import unnamed.SubscribeClickListener;
import unnamed.TabIntent;

public class PremiumActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Subscription product IDs, queried under the "subs" type by both loadInventory and the
     * restore button. Arrays.asList gives a fixed-size list, so adding to it throws
     * UnsupportedOperationException.
     */
    public static final List<String> SKU_IDS = Arrays.asList("highlightsubscribe");



    public Button buttonClose;
    public TextView textRestore;
    public TextView textEula;
    public TextView textPrivacy;
    public Button buttonSubscribe;
    public TextView textPremiumTitle;


    /**
     * showAdThenFinish tries secondInterstitial before this one; each closes the activity once
     * dismissed.
     */
    public InterstitialAd firstInterstitial;
    public InterstitialAd secondInterstitial;

    /**
     * Created and connected in onCreate before the first loadInventory, which calls getService on
     * it; released in onDestroy.
     */
    public BillingManager billingManager;
    public ProgressBar progressPremiumButton;
    public boolean loading;
    /**
     * Receivers of each inventory result, called in insertion order. onCreate adds the SkuAdapter
     * before its first loadInventory call, so the adapter gets that first result.
     */
    public final List<BillingInventory.Listener> listeners = new ArrayList<>();



    /**
     * Request listener whose two outcomes both refresh the inventory, so the adapter and button
     * state follow whatever the store now reports.
     */
    public class BillingCallback implements RequestListener {
        @Override public void onError(final int response, final Exception ex) {
            // Only the tag and the word are logged; the response code and exception are not
            // written anywhere.
            Log.i("billing", "onError");

            loadInventory();
        }



        @Override

        public void onSuccess(Object object) {
            Log.i("billing", "onSuccess");
            loadInventory();
            // The app-wide flag is set here, after the reload is requested. showSpecialOffer and
            // showAdThenFinish read this flag, so from now on this activity skips ads and the
            // offer dialog.
            MyApplication.purchaseState.purchased = true;

            showSuccessDialog();
        }
    }

    /**
     * Wraps SkuDetails so that ArrayAdapter, which shows each item's toString, lists the product
     * title. The private constructor leaves creation to code in PremiumActivity, such as
     * SkuAdapter.
     */
    public static class SkuItem {
        public final SkuDetails details;

        private SkuItem(SkuDetails details) {
            this.details = details;
        }

        @Override
        public String toString() {
            return details.getTitle();
        }
    }

    /**
     * The adapter's contents are the bought-state view of the subscriptions: each inventory result
     * replaces them completely.
     */
    public static class SkuAdapter extends ArrayAdapter<SkuItem> implements BillingInventory.Listener{

        // Logs every subscription SKU and lists the ones that are not purchased yet
        @Override
        public void onResult(BillingInventory.Result result) {
            // Only subscription details are read, so the "inapp" product that restore also queries
            // never appears here.
            BillingInventory.Details details = result.getDetails("subs");

            // With auto-notify off, clear and each add fire no change event. The single
            // notifyDataSetChanged at the end sends one event to the SkuObserver registered in
            // onCreate, and by ArrayAdapter's rules it also turns auto-notify back on.
            setNotifyOnChange(false);
            clear();

            for (SkuDetails sku : details.getSkus()) {
                String skuId = "" + sku.sku;
                if(skuId != null) {
                    Log.i("skuDetail", skuId);
                }

                String type = sku.type;
                if(type != null) {
                    Log.i("skuDetail", type);
                }

                String description = sku.description;
                if(description != null) {
                    Log.i("skuDetail", description);
                }

                String price = sku.price;
                if(price != null) {
                    Log.i("skuDetail", price);
                }

                String title = sku.title;
                if(title != null) {
                    Log.i("skuDetail", title);
                }

                String text = sku.toString();
                if(text != null) {
                    Log.i("skuDetail", text);
                }
                // Bought SKUs are dropped. If "highlightsubscribe" is already owned, the adapter
                // ends empty.
                if(!details.isPurchased(sku)) {
                    add(new SkuItem(sku));
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Each row uses the support spinner dropdown layout, which shows SkuItem.toString, the
         * product title.
         */
        public SkuAdapter(Context context) {
            super(context, R.layout.support_simple_spinner_dropdown_item);
        }
    }

    @Override
    public void onClick(View v) {

        // Each id here matches a view that onCreate gives this listener.
        switch (v.getId()) {
            case R.id.buttonClose:
                // Close takes the same path as the back key.
                showSpecialOffer();
                break;
            case R.id.buttonRestore:
                // Restore asks for both the subscription list and the one-off "inapp" product
                // "highlightsingle". The result goes to RestoreCallback, which holds this
                // activity.
                BillingInventory.Builder inventory = new BillingInventory.Builder();
                inventory.init();
                inventory.addSkus("subs", SKU_IDS);
                inventory.addSku("inapp", "highlightsingle");
                Log.i("premiumUser", "false");
                billingManager.getService().queryInventory(inventory, new RestoreCallback(this));

                break;
            case R.id.buttonEula:
                openCustomTab("http://apps.example/highlight/Eula.html");
                break;
            case R.id.buttonPrivacy:
                openCustomTab("http://apps.example/highlight/Privacy.html");
                break;

        }
    }

    /**
     * Builds a Custom Tabs VIEW intent by hand, then sets the URL and starts it with the options
     * bundle from TabIntent.
     */
    public final void openCustomTab(String url) {
        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();

        // In the Custom Tabs protocol, having the session key present, even with a null binder,
        // marks the intent as a custom tab request. A browser without that support just opens the
        // URL.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);

        intent.putExtras(extras);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getColor(R.color.colorPrimaryDark));

        intent.putExtra("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", getColor(R.color.colorPrimary));

        // When the tab closes, it slides in from the left and out to the right.
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(this, android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", activityOptions.toBundle());

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        TabIntent customTabsIntent = new TabIntent(intent, null);
        Intent intent2 = customTabsIntent.intent;
        intent2.setData(uri);
        startActivity(intent2, customTabsIntent.options);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        buttonSubscribe = findViewById(R.id.buttonSubscribe);
        progressPremiumButton = findViewById(R.id.progressPremiumButton);

        SkuAdapter adapter = new SkuAdapter(this);

        // The observer and the subscribe listener share this one adapter, so both see the current
        // list of unbought subscriptions.
        adapter.registerDataSetObserver(new SkuObserver(this, adapter));
        buttonSubscribe.setOnClickListener(new SubscribeClickListener(this, adapter));

        this.listeners.add(adapter);
        BillingConfig config = MyApplication.fromActivity(this).getBillingConfig();
        this.billingManager = new BillingManager(this, config);
        this.billingManager.connect(null);

        loadInventory();


        buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(this);
        textRestore = findViewById(R.id.buttonRestore);
        textRestore.setOnClickListener(this);
        textEula = findViewById(R.id.buttonEula);
        textEula.setOnClickListener(this);
        textPrivacy = findViewById(R.id.buttonPrivacy);
        textPrivacy.setOnClickListener(this);

        textPremiumTitle = findViewById(R.id.textPremiumTitle);
        // The string resource holds markup that Html.fromHtml turns into styled text.
        textPremiumTitle.setText(Html.fromHtml(getString(R.string.text_premium_get_now)));

        // Both interstitials reload a fresh ad and close the screen once dismissed
        firstInterstitial = new InterstitialAd(this);
        firstInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder1 = new AdRequest.Builder();
        builder1.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
        // Requesting right away gives the ad time to load before showAdThenFinish checks isLoaded.
        firstInterstitial.delegate.loadAd(builder1.build().params);
        firstInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest.Builder builder1 = new AdRequest.Builder();
                builder1.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
                firstInterstitial.delegate.loadAd(builder1.build().params);
                finish();
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });

        secondInterstitial = new InterstitialAd(this);
        secondInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder2 = new AdRequest.Builder();
        builder2.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
        secondInterstitial.delegate.loadAd(builder2.build().params);
        secondInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest.Builder builder1 = new AdRequest.Builder();
                builder1.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
                secondInterstitial.delegate.loadAd(builder1.build().params);
                finish();
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });

    }


    /**
     * For non-purchasers, builds a dialog with two buttons: one opens SpecialOfferActivity, the
     * other goes down the ad path. Purchasers skip the dialog and go straight to showAdThenFinish,
     * which simply finishes for them.
     */
    public final void showSpecialOffer() {
        if (!MyApplication.purchaseState.purchased) {

            AlertDialogBuilder.Builder builder1 = new AlertDialogBuilder.Builder(this, R.style.AppRateDialogTheme);
            AlertController.AlertParams params = builder1.params;
            params.mTitle = getResources().getString(R.string.text_special_offer_dialog_title);
            params.mMessage = getResources().getString(R.string.text_special_offer_dialog_desc);
            // Not cancelable, so back or an outside touch cannot close it without a choice.
            params.mCancelable = false;
            builder1.setPositiveButton(getResources().getString(R.string.text_special_offer_dialog_button), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int id) {
                    // finish only marks the activity as finishing, so startActivity still works.
                    // PremiumActivity leaves the back stack, and back from the offer screen does
                    // not return here.
                    finish();
                    Intent intent = new Intent(PremiumActivity.this, SpecialOfferActivity.class);
                    PremiumActivity.this.startActivity(intent);
                }

            });
            builder1.setNegativeButton(getResources().getString(R.string.text_special_offer_dialog_button2), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int id) {
                    showAdThenFinishFor(PremiumActivity.this);
                }

            });

            builder1.create();

        } else {
            showAdThenFinish();
        }
    }

    /**
     * Builds a subscription query for SKU_IDS and passes the result to each entry of listeners.
     * The list is read when the result arrives, so any listener added before then also receives
     * it.
     */
    public final void loadInventory() {
        BillingInventory.Builder inventory = new BillingInventory.Builder();
        BillingLog.log("subs");

        inventory.types.add("subs");
        inventory.addSkus("subs", SKU_IDS);

        billingManager.getService().queryInventory(inventory, new BillingInventory.Listener() {
            @Override
            public void onResult(BillingInventory.Result result) {

                for (BillingInventory.Listener listener : listeners) {
                    Log.i("billing", "reloadInventory1");
                    listener.onResult(result);
                }

            }
        });
    }
    /**
     * Static forwarders like this one let code that holds only a PremiumActivity reference call
     * its instance methods.
     */
    public static void showSuccessDialogFor(PremiumActivity activity) {
        activity.showSuccessDialog();
    }

    public final void showSuccessDialog() {
        AlertDialogBuilder.Builder builder1 = new AlertDialogBuilder.Builder(this, R.style.AppRateDialogTheme);
        String desc = getResources().getString(R.string.success_dialog_desc);
        AlertController.AlertParams params = builder1.params;
        params.mMessage = desc;
        // The dialog cannot be cancelled, so its only button, which restarts the app, is the only
        // way out.
        params.mCancelable = false;
        builder1.setPositiveButton(getResources().getString(R.string.success_dialog_restart), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int id) {
                restartAppFor(PremiumActivity.this);
            }

        });
        builder1.create();
    }

    public static void showNonPremiumDialogFor(PremiumActivity activity) {
        activity.showNonPremiumDialog();
    }

    public final void showNonPremiumDialog() {
        AlertDialogBuilder.Builder builder1 = new AlertDialogBuilder.Builder(this, R.style.AppRateDialogTheme);
        String desc = getResources().getString(R.string.non_premium_dialog_desc);
        AlertController.AlertParams params = builder1.params;
        params.mMessage = desc;
        // Not cancelable; the single OK button dismisses it and leaves the activity open.
        params.mCancelable = false;
        builder1.setPositiveButton(getResources().getString(R.string.non_premium_dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int id) {
                dialogInterface.dismiss();
            }

        });
        builder1.create();
    }



    public static void loadInventoryFor(PremiumActivity activity) {
        activity.loadInventory();
    }

    public static void restartAppFor(PremiumActivity activity) {
        activity.restartApp();
    }

    // Schedules the splash screen to open shortly, then kills the process
    public final void restartApp() {

        DialogActions.restart(this);

    }

    /**
     * Every result is passed to the billing manager, so results from the purchase flow reach it.
     * super runs first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        this.billingManager.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public static void showAdThenFinishFor(PremiumActivity activity) {
        activity.showAdThenFinish();
    }

    /**
     * Trace: second loaded and user not a purchaser → show it and return, then onAdClosed
     * finishes. Second loaded but purchased → the else-if is skipped even if the first is loaded →
     * finish. Second not loaded, first loaded, not purchased → show first. Otherwise → finish.
     */
    public final void showAdThenFinish() {
        if (secondInterstitial != null && secondInterstitial.isLoaded()) {
            if (!MyApplication.purchaseState.purchased) {
                secondInterstitial.delegate.show();
                return;
            }
        }else if (firstInterstitial != null && firstInterstitial.isLoaded()) {
            if (!MyApplication.purchaseState.purchased) {
                firstInterstitial.delegate.show();
                return;
            }
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it follows the same offer/ad path as the close
        // button.
        showSpecialOffer();
    }

    @Override
    public void onDestroy() {
        // Billing resources are released before the activity's own teardown.
        billingManager.destroy();
        super.onDestroy();
    }


}
