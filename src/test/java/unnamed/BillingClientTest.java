/*
 * Tests inventory loading directly on a BillingManager built over a bare activity and a fresh
 * BillingConfig, whose store the tests prime. The load helper sends a query, drains the main
 * looper so the result callback runs, and keeps the last result in the loaded field. That field
 * stays null if no callback fires.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The inventory loading that the paywall, restore and the start rest on. */
@RunWith(RobolectricTestRunner.class)
public class BillingClientTest {
    final BillingConfig config = new BillingConfig();
    final BillingManager manager = new BillingManager(Robolectric.buildActivity(Activity.class).get(), config);
    BillingInventory.Result loaded;

    void load(BillingInventory.Builder request) {
        manager.getService().queryInventory(request, result -> loaded = result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTypeWithNoSkusStillCompletesAndOnlyRequestedPurchasesLoad() {
        // The single item is paid and bought before connecting, so the store already lists its
        // purchase.
        config.store.setPaid("highlightsingle");
        config.store.buy("highlightsingle");
        manager.connect(null);
        BillingInventory.Builder request = new BillingInventory.Builder();
        request.types.add("subs");
        // A subs request with an empty SKU list must still complete with no details. The inapp
        // purchases are empty because inapp was not requested.
        request.addSkus("subs", Collections.emptyList());
        load(request);
        assertTrue(loaded.getDetails("subs").getSkus().isEmpty());
        assertTrue(loaded.getDetails("inapp").purchases.isEmpty());

        // After init, the request names only the single inapp SKU, so its title and its purchase
        // load.
        request.init();
        request.addSku("inapp", "highlightsingle");
        load(request);
        BillingInventory.Details inapp = loaded.getDetails("inapp");
        assertEquals("Premium forever", inapp.getSkus().get(0).getTitle());
        assertTrue(inapp.isPurchased(inapp.getSkus().get(0)));
    }

    @Test
    public void aClosedConnectionDropsTheResult() {
        manager.connect(null);
        // Destroying after connecting means the query's result never reaches the callback, and
        // loaded stays null.
        manager.destroy();
        BillingInventory.Builder request = new BillingInventory.Builder();
        request.init();
        load(request);
        assertNull(loaded);
    }
}
