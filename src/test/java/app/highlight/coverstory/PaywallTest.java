/*
 * Exercises the premium paywall and the special-offer screen against the store held by the
 * application's billing config. A test primes that store with setPaid before opening a screen. The
 * helpers open an activity and drain the main looper so posted billing work runs, and shownMessage
 * reads the newest alert dialog's text. The tests cover an unpaid purchase, restore, custom-tab
 * links, the offer shown on close or back, and paid outcomes that flip the app-wide purchase flag.
 */
package app.highlight.coverstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.InAppBillingService;
import com.oristudios.highlights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The paywall and the special offer, for a user who has not paid unless a test pays. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    static InAppBillingService store() {
        // The store comes from the running application's config, so changes made here are seen by
        // every screen the test opens.
        return ((MyApplication) RuntimeEnvironment.getApplication()).getBillingConfig().store;
    }

    static <T extends PremiumActivity> T open(Class<T> type) {
        // Setup takes the activity through create, start and resume, and the looper is drained
        // afterwards so queued billing work finishes before the test checks anything.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pays for the product as a test's own call, so that the store lists it. */
    static void buy(String sku) {
        // setPaid comes first so that the following buy is accepted rather than refused.
        store().setPaid(sku);
        store().buy(sku);
    }

    static String shownMessage() {
        idle();
        // Idles first so that a dialog posted by a callback has been shown before its message is
        // read.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theUnpaidPaywallListsTheSubscriptionAndBuysNothing() {
        PremiumActivity premium = open(PremiumActivity.class);
        // The first registered data-set listener is taken to be the SKU adapter that feeds the
        // paywall.
        PremiumActivity.SkuAdapter list = (PremiumActivity.SkuAdapter) premium.listeners.get(0);
        assertEquals("Premium subscription", list.getItem(0).toString());
        assertEquals(View.GONE, premium.progressPremiumButton.getVisibility());

        premium.buttonSubscribe.performClick();
        // The tap shows the spinner at once, and draining the looper lets the refused purchase
        // finish and hide it again.
        assertEquals(View.VISIBLE, premium.progressPremiumButton.getVisibility());
        idle();
        assertEquals(View.GONE, premium.progressPremiumButton.getVisibility());
        // An unpaid purchase leaves the flag false and shows no dialog at all.
        assertFalse(MyApplication.purchaseState.purchased);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        premium.findViewById(R.id.buttonRestore).performClick();
        // Restore with nothing bought shows the non-premium message.
        assertEquals(premium.getString(R.string.non_premium_dialog_desc), shownMessage());
    }

    @Test
    public void eulaAndPrivacyOpenCustomTabs() {
        PremiumActivity premium = open(PremiumActivity.class);
        // Each button must start a VIEW intent to a page under the app's site that carries the
        // custom-tab session and toolbar colour extras.
        for (int id : new int[]{R.id.buttonEula, R.id.buttonPrivacy}) {
            premium.findViewById(id).performClick();
            Intent view = Screens.nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("http://apps.example/highlight/"));
            assertTrue(view.hasExtra("android.support.customtabs.extra.SESSION"));
            assertTrue(view.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR"));
        }
    }

    @Test
    public void closeAndBackOfferTheSpecialOfferWhichCannotBeCancelled() {
        PremiumActivity premium = open(PremiumActivity.class);
        // Back on an unpaid paywall raises the special-offer dialog instead of leaving.
        premium.onBackPressed();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The offer dialog cannot be cancelled by back or an outside tap, so one of its buttons
        // must be chosen.
        assertFalse(shadowOf(offer).isCancelable());
        // The negative button only finishes the paywall.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(premium.isFinishing());

        premium = open(PremiumActivity.class);
        premium.buttonClose.performClick();
        // The positive button finishes the paywall and starts the special-offer screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(premium.isFinishing());
        assertEquals(SpecialOfferActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPaidSubscriptionUnlocksAndShowsTheSuccessDialogAndCloseJustFinishes() {
        // Priming the store before opening means the subscribe tap succeeds.
        store().setPaid("highlightsubscribe");
        PremiumActivity premium = open(PremiumActivity.class);
        premium.buttonSubscribe.performClick();
        // A successful purchase sets the app-wide purchased flag.
        assertTrue(MyApplication.purchaseState.purchased);
        assertEquals(premium.getString(R.string.success_dialog_desc), shownMessage());
        // Clearing the recorded dialog makes the next check see only the dialog shown by restore.
        ShadowAlertDialog.reset();
        premium.findViewById(R.id.buttonRestore).performClick();
        assertEquals(premium.getString(R.string.success_dialog_desc), shownMessage());
        ShadowAlertDialog.reset();
        // Once purchased, close finishes the paywall without offering the special offer.
        premium.buttonClose.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(premium.isFinishing());
    }

    @Test
    public void theSpecialOfferSellsTheSingleItemWithThePaywallsOutcome() {
        SpecialOfferActivity offer = open(SpecialOfferActivity.class);
        // The special offer sells the single in-app item rather than the subscription.
        assertEquals("highlightsingle", offer.single.sku);
        // The label is the title, two spaces, then the price.
        assertEquals("Premium forever  $9.99", offer.buttonSubscribe.getText().toString());
        offer.buttonSubscribe.performClick();
        // With the store not primed, the tap leaves the purchase flag false.
        assertFalse(MyApplication.purchaseState.purchased);
        offer.buttonClose.performClick();
        assertTrue(offer.isFinishing());

        // Now the store accepts the single item, so the second screen's purchase succeeds and
        // restore also reports success.
        store().setPaid("highlightsingle");
        offer = open(SpecialOfferActivity.class);
        offer.buttonSubscribe.performClick();
        assertTrue(MyApplication.purchaseState.purchased);
        assertEquals(offer.getString(R.string.success_dialog_desc), shownMessage());
        ShadowAlertDialog.reset();
        offer.findViewById(R.id.buttonRestore).performClick();
        assertEquals(offer.getString(R.string.success_dialog_desc), shownMessage());
        offer.onBackPressed();
        // Back on the special offer finishes it directly, with no further dialog.
        assertTrue(offer.isFinishing());
    }
}
