/*
 * Tests the preview and save screens against a real file. Before each test, a 40 by 30 red picture
 * is written as tmppic.jpg in the HighlightCovers folder of external storage, where both screens
 * read it. The preview test flips between dark and light styles and checks every text colour. The
 * save tests follow the interstitial ad, the saved file's name and place, sharing through a
 * content URI, and a purchaser's ad-free path.
 */
package app.highlight.coverstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.oristudios.highlights.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The preview and save screens, with a tmppic.jpg made for the run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewAndSaveTest {
    File folder;

    @Before
    public void writeTmpPic() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), "HighlightCovers");
        // mkdirs creates the folder when missing, and without it the stream below would fail to
        // open.
        folder.mkdirs();
        // The 40-pixel width lets later checks recognise this picture by width alone.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "tmppic.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * Checks the background colour, one shared text colour on all ten profile labels, and the mode
     * label's colour, which the calls below pass as the opposite colour.
     */
    static void assertStyle(ActivityPreview preview, int text, int mode, int background) {
        assertEquals(background, ((ColorDrawable) preview.backgroundLayout.getBackground()).getColor());
        for (TextView view : new TextView[]{preview.stat21Text, preview.postsText, preview.stat4840Text,
                preview.followersText, preview.stat32Text, preview.followingText, preview.storyLightText,
                preview.editProfileText, preview.promoText, preview.emailText}) {
            assertEquals(text, view.getCurrentTextColor());
        }
        assertEquals(mode, preview.menuRightText.getCurrentTextColor());
    }

    @Test
    public void previewShowsThePictureTogglesDarkAndLightAndLeaves() {
        ActivityPreview preview = Robolectric.buildActivity(ActivityPreview.class).setup().get();
        assertEquals(40, ((BitmapDrawable) preview.previewImage.getDrawable()).getBitmap().getWidth());
        // The first tap switches to dark: white text, a black mode label, a 0xFF121212 background
        // and a grey description.
        preview.menuRightButton.performClick();
        assertStyle(preview, Color.WHITE, Color.BLACK, 0xFF121212);
        assertEquals(0xFFA0A0A0, preview.descText.getCurrentTextColor());
        assertEquals("Dark", preview.menuRightText.getText().toString());
        // A second tap switches back to light.
        preview.menuRightButton.performClick();
        assertStyle(preview, Color.BLACK, Color.WHITE, 0xFFFAFAFA);
        assertEquals(Color.BLACK, preview.descText.getCurrentTextColor());
        // The left menu button closes the preview.
        preview.menuLeftButton.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void saveGoesThroughTheAdThenSharesTheSavedFile() {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        assertEquals(40, save.bitmap.getWidth());
        // Before saving, both share buttons only toast the first-download error.
        save.buttonShare.performClick();
        assertEquals(save.getString(R.string.text_first_download_error), ShadowToast.getTextOfLatestToast());
        // Resetting the toast record makes the second toast checked on its own.
        ShadowToast.reset();
        save.buttonInsta.performClick();
        assertEquals(save.getString(R.string.text_first_download_error), ShadowToast.getTextOfLatestToast());

        // Saving goes through a loaded interstitial and names the file img followed by 14 digits
        // and .jpg.
        save.buttonSave.performClick();
        assertTrue(save.saveInterstitial.isLoaded());
        assertTrue(save.filename.matches("img\\d{14}\\.jpg"));
        assertTrue(new File(folder, save.filename).exists());
        // The temporary picture is removed once the final file exists.
        assertFalse(new File(folder, "tmppic.jpg").exists());
        assertEquals(save.getString(R.string.text_save_success), ShadowToast.getTextOfLatestToast());

        save.buttonShare.performClick();
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream is a content URI, not a file URI, ending in
        // the saved file's name.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith(save.filename));

        // With activity checks on, starting an intent that no installed app handles fails, and the
        // button then shows its error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        save.buttonInsta.performClick();
        assertEquals(save.getString(R.string.text_whatsapp_error), ShadowToast.getTextOfLatestToast());

        // The premium button opens the paywall, and back after saving finishes the screen.
        save.buttonPremium.performClick();
        assertEquals(PremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        save.onBackPressed();
        assertTrue(save.isFinishing());
    }

    @Test
    public void backBeforeSavingGoesThroughTheAdWhichSaves() {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // Back before saving does not leave; it goes through the ad path, which saves the picture.
        save.onBackPressed();
        assertFalse(save.isFinishing());
        assertTrue(save.saved);
        assertTrue(new File(folder, save.filename).exists());
    }

    @Test
    public void aPurchaserSeesNoAdsAndSavesAtOnce() {
        // The purchase flag is static and set directly here, so the store plays no part.
        MyApplication.purchaseState.purchased = true;
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // A purchaser sees neither the banner ad nor the premium layout.
        assertEquals(View.GONE, save.adViewSave.getVisibility());
        assertEquals(View.GONE, save.layoutSavePremium2.getVisibility());
        // Save writes the file at once, and back then finishes right away.
        save.buttonSave.performClick();
        assertTrue(new File(folder, save.filename).exists());
        save.onBackPressed();
        assertTrue(save.isFinishing());
    }
}
