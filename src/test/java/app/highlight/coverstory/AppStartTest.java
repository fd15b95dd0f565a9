/*
 * Starts the app through its real launch intent under Robolectric and checks the screen it lands
 * on and the purchase state it sets. Native graphics mode lets the first test render the actual
 * window into a bitmap.
 */
package app.highlight.coverstory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: the launcher reads the store's purchases and opens the cover editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** The README's start command: writes target/screen.png of the screen the app shows. */
    @Test
    public void startOpensTheCoverEditorUnpaid() throws Exception {
        // Screens.launch runs the splash activity from the launch intent and follows the intent it
        // starts to the cover editor.
        ActivityCreateCover editor = Screens.launch();
        assertFalse(MyApplication.purchaseState.purchased);
        View screen = editor.getWindow().getDecorView();
        // The bitmap is sized from the decor view, which must already be laid out by the
        // activity's setup or the size would be zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws, and the PNG is written
        // at quality 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startSetsPurchasedWhenTheStoreListsAPurchase() throws Exception {
        // The purchase is recorded before launch so that the launcher's inventory read finds it
        // and sets the flag.
        PaywallTest.buy("highlightsingle");
        Screens.launch();
        assertTrue(MyApplication.purchaseState.purchased);
    }
}
