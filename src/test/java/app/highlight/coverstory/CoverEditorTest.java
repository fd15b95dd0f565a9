/*
 * Drives the cover editor through its tool buttons and item list, then checks the covers it writes
 * by sampling pixels from the saved file. The pick helper opens one tool's list and taps one row.
 * The written helper deletes the temp file, taps a button and decodes whatever that button wrote,
 * so each check reads a fresh cover. Colours are compared with a tolerance rather than exactly.
 */
package app.highlight.coverstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.oristudios.highlights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The cover editor, started from the launcher as a user who has not paid unless a test pays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverEditorTest {
    ActivityCreateCover editor;

    void pick(int kind, int item) {
        editor.findViewById(kind).performClick();
        // The item index counts the list's current child views, so the list must already have at
        // least item + 1 rows laid out.
        editor.recyclerItems.getChildAt(item).performClick();
    }

    /** Taps the button and gives the cover that it wrote. */
    Bitmap written(int button) {
        File tmp = new File(Environment.getExternalStorageDirectory(), "HighlightCovers/tmppic.jpg");
        // Deleting first means a button that writes nothing leaves decodeFile returning null, so
        // the test fails instead of reading an older cover.
        tmp.delete();
        editor.findViewById(button).performClick();
        return BitmapFactory.decodeFile(tmp.getPath());
    }

    static void assertNear(int rgb, int pixel) {
        // Each channel must be within 11 of the expected colour, and the failure message shows the
        // actual pixel in hex, such as ff1e88e5 with alpha first.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(rgb)) < 12
                && Math.abs(Color.green(pixel) - Color.green(rgb)) < 12 && Math.abs(Color.blue(pixel) - Color.blue(rgb)) < 12);
    }

    @Test
    public void aColourTintsTheBackgroundAndAPictureReplacesItThenSaveOpensTheSaveScreen() throws Exception {
        editor = Screens.launch();
        pick(R.id.buttonColors, 1);
        // Pixel (2, 2) sits in the background corner, away from stickers, and colour row 1 is
        // expected to tint it 0x1E88E5.
        assertNear(0x1E88E5, written(R.id.buttonSave).getPixel(2, 2));
        pick(R.id.buttonBackgrounds, 0);
        Bitmap cover = written(R.id.buttonSave);
        // A picture background replaces the tint, so the same corner now shows the picture's
        // colour.
        assertNear(0xFFB74D, cover.getPixel(2, 2));
        SaveActivity save = Screens.follow();
        // The save screen is started with the written cover and must hold a bitmap of the same
        // width.
        assertEquals(cover.getWidth(), save.bitmap.getWidth());
    }

    @Test
    public void anIconAndAnImageBecomeStickersThatASecondReplacesThenPreviewShowsThem() throws Exception {
        editor = Screens.launch();
        pick(R.id.buttonIcons, 0);
        pick(R.id.buttonIcons, 1);
        pick(R.id.buttonImages, 0);
        pick(R.id.buttonImages, 1);
        // Two picks in each group leave one sticker per group, because the second pick replaces
        // the first.
        assertEquals(1, editor.firstStickerView.stickers.size());
        assertEquals(1, editor.imageSticker.stickers.size());
        Bitmap cover = written(R.id.buttonPreview);
        // The icon sticker is sampled a quarter of the way across and down, and the image sticker
        // at the centre.
        assertNear(0xF06292, cover.getPixel(cover.getWidth() / 4, cover.getHeight() / 4));
        assertNear(0x9C27B0, cover.getPixel(cover.getWidth() / 2, cover.getHeight() / 2));
        ActivityPreview preview = Screens.follow();
        assertEquals(cover.getWidth(), ((BitmapDrawable) preview.previewImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aLockedItemOpensThePaywall() throws Exception {
        editor = Screens.launch();
        pick(R.id.buttonImages, 2);
        // For a user who has not paid, image row 2 starts the paywall instead of becoming a
        // sticker.
        assertEquals(PremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void nothingIsLockedForAPurchaser() throws Exception {
        // Buying before launch lets the launcher's inventory read mark this user as purchased.
        PaywallTest.buy("highlightsubscribe");
        editor = Screens.launch();
        pick(R.id.buttonColors, 3);
        for (int i = 0; i < editor.recyclerItems.getChildCount(); i++) {
            // Every visible row must hide its premium badge for a purchaser.
            assertEquals(View.GONE, editor.recyclerItems.getChildAt(i).findViewById(R.id.itemPremiumBadge).getVisibility());
        }
        // Colour row 3 then tints the background without opening the paywall.
        assertNear(0x8E24AA, written(R.id.buttonSave).getPixel(2, 2));
    }
}
