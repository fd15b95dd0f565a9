/*
 * Shows the composed picture read from the temporary tmppic.jpg in the app folder on external
 * storage, and lets the user save it under a timestamped name, share it, or send it to one app.
 * Saving writes the in-memory bitmap back to tmppic.jpg, then renames it to filename. The saved
 * flag gates sharing and sending and decides whether leaving shows an ad. Non-purchasers see an
 * interstitial before a save or an unsaved exit. Closing it runs saveBitmap when nothing is saved
 * yet and finishes otherwise. filename is fixed once per onCreate, so repeated saves in one visit
 * target the same name.
 */
package app.highlight.coverstory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.oristudios.highlights.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class SaveActivity extends BaseActivity implements View.OnClickListener {

    public AdView adViewSave;
    public Button buttonMenuLeft;
    public Button buttonInsta;
    public Button buttonSave;
    public Button buttonShare;
    public Button buttonPremium;
    public ConstraintLayout layoutSavePremium2;
    /**
     * Absolute path of the temporary picture, built in onCreate; saveBitmap also uses it as the
     * exception message when no bitmap exists.
     */
    public StringBuilder strSD;
    /**
     * "img", then 14 digits in yyyyMMddHHmmss form, then ".jpg".
     */
    public String filename;
    /**
     * Set only by a save that has fully worked; never reset, so a later failed save leaves it
     * true.
     */
    public boolean saved = false;
    /**
     * Stays null if tmppic.jpg is absent; BitmapFactory.decodeFile also returns null when it
     * cannot decode the file.
     */
    public Bitmap bitmap;
    public ImageView imageSave;
    public InterstitialAd saveInterstitial;
    public InterstitialAd premiumInterstitial;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        adViewSave = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
        // The banner is requested for everyone, and hidden later for purchasers.
        adViewSave.loadAd(builder.build());

        // After an interstitial is dismissed: reload it, then save the picture or leave if it was saved already
        saveInterstitial = new InterstitialAd(this);
        saveInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder2 = new AdRequest.Builder();
        builder2.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
        saveInterstitial.delegate.loadAd(builder2.build().params);
        saveInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest.Builder builder2 = new AdRequest.Builder();
                builder2.params.testDevices.add("6ED0D27401BF89502664C9CFB8A267A4");
                saveInterstitial.delegate.loadAd(builder2.build().params);
                if(saved) {
                    finish();
                }else
                    saveBitmap();

            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
        premiumInterstitial = new InterstitialAd(this);
        // A second ad unit, used only when saveInterstitial is not loaded.
        premiumInterstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest.Builder builder3 = new AdRequest.Builder();
        builder3.params.addTestDevice("6ED0D27401BF89502664C9CFB8A267A4");
        premiumInterstitial.delegate.loadAd(builder3.build().params);
        premiumInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest.Builder builder3 = new AdRequest.Builder();
                builder3.params.testDevices.add("6ED0D27401BF89502664C9CFB8A267A4");
                premiumInterstitial.delegate.loadAd(builder3.build().params);
                if(saved) {
                    finish();
                }else
                    saveBitmap();
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });

        imageSave = findViewById(R.id.imageSave);
        buttonMenuLeft = findViewById(R.id.buttonMenuLeft);
        buttonMenuLeft.setOnClickListener(this);
        buttonInsta = findViewById(R.id.buttonInsta);
        buttonInsta.setOnClickListener(this);
        buttonSave = findViewById(R.id.buttonSave);
        buttonSave.setOnClickListener(this);
        buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(this);
        buttonPremium = findViewById(R.id.buttonSavePremium);
        buttonPremium.setOnClickListener(this);
        layoutSavePremium2 = findViewById(R.id.layoutSavePremium2);

        // Purchasers get neither the premium upsell layout nor the banner.
        if (MyApplication.purchaseState.purchased) {
            layoutSavePremium2.setVisibility(View.GONE);
            adViewSave.setVisibility(View.GONE);
        }

        strSD = new StringBuilder();
        // The shared external storage root plus the app folder name from resources; saveBitmap and
        // getSaveFile build the same folder.
        strSD.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        strSD.append("/");
        strSD.append(getResources().getString(R.string.app_name_folder));
        strSD.append("/tmppic.jpg");

        // SimpleDateFormat with the default locale. Time has one-second resolution, so two visits
        // in the same second get the same name.
        filename = "img" +
                new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".jpg";

        File imgFile = new  File(strSD.toString());
        // The image is decoded only if the file exists; otherwise the view stays empty and saving
        // shows the error toast.
        if(imgFile.exists()){
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imageSave.setImageBitmap(bitmap);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSavePremium:
                Intent intent = new Intent(this, PremiumActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonShare:
                // The file under filename exists only after a save has worked, so sharing needs
                // saved.
                if(saved) {
                    File file = getSaveFile();
                    // The authority is the package name plus ".provider". getUriForFile throws
                    // IllegalArgumentException if no provider with that authority covers the file.
                    Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.text_save_share)));

                } else {
                    Toast.makeText(this, getResources().getString(R.string.text_first_download_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.buttonSave:
                // For non-purchasers, the save ad is shown if loaded, otherwise the premium ad,
                // and the save itself happens in that ad's onAdClosed. Purchasers, or the case
                // where no ad is loaded, save right away.
                if(saveInterstitial != null && saveInterstitial.isLoaded()) {
                    if(!MyApplication.purchaseState.purchased)
                        saveInterstitial.delegate.show();
                    else
                        saveBitmap();
                }else if(premiumInterstitial != null && premiumInterstitial.isLoaded()) {
                    if(!MyApplication.purchaseState.purchased)
                        premiumInterstitial.delegate.show();
                    else
                        saveBitmap();
                }else {
                    saveBitmap();
                }

                break;

            case R.id.buttonInsta:
                if(saved) {
                    File file1 = getSaveFile();
                    Log.i("path", file1.toString());
                    Uri uri1 = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file1);
                    Intent share1 = new Intent(Intent.ACTION_SEND);
                    share1.setType("text/plain");
                    // setPackage limits delivery to that one app. If it is not installed,
                    // startActivity throws ActivityNotFoundException, which is caught below. The
                    // later setType wins, so the type sent is image/jpeg.
                    share1.setPackage("com.whatsapp");
                    share1.putExtra(Intent.EXTRA_STREAM, uri1);
                    share1.setType("image/jpeg");
                    // Lets the receiving app read the content URI from the FileProvider.
                    share1.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
                    try{
                        startActivity(share1);

                    }
                    catch (ActivityNotFoundException ex){
                        Toast.makeText(this, getResources().getString(R.string.text_whatsapp_error), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, getResources().getString(R.string.text_first_download_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.buttonMenuLeft:
                // The menu button does the same as back.
                exitWithAd();
        }
    }

    /**
     * Only an unsaved non-purchaser sees an ad here. Closing it runs saveBitmap, because saved is
     * still false, so the activity stays open with the picture saved. In every other case it
     * finishes at once.
     */
    public final void exitWithAd() {
        if(!saved) {
            if(saveInterstitial != null && saveInterstitial.isLoaded()) {
                if(!MyApplication.purchaseState.purchased)
                    saveInterstitial.delegate.show();
                else
                    finish();
            }else if(premiumInterstitial != null && premiumInterstitial.isLoaded()) {
                if(!MyApplication.purchaseState.purchased)
                    premiumInterstitial.delegate.show();
                else
                    finish();
            }else {
                finish();
            }
        }else {
            finish();
        }

    }

    /**
     * Writes the bitmap as JPEG to tmppic.jpg in the app folder, then renames it to filename and
     * requests a media scan. Each failure shows the error toast; only a full success sets saved.
     */
    public final void saveBitmap() {

        try {

            OutputStream fOutputStream = null;

            File root = Environment.getExternalStorageDirectory();
            StringBuilder sb1 = new StringBuilder();
            sb1.append(String.valueOf(root));
            sb1.append("/");
            sb1.append(getResources().getString(R.string.app_name_folder));
            File file = new File(sb1.toString());

            // mkdirs creates the folder if needed; if it already exists, nothing changes.
            file.mkdirs();
            // The same temporary file that onCreate read the picture from.
            File imagetmp = new File(file, "tmppic.jpg");

            try {
                // No working picture: nothing to write, so fail as a file that cannot be opened does.
                if (bitmap == null) throw new FileNotFoundException(strSD.toString());
                fOutputStream = new FileOutputStream(imagetmp);
            } catch (FileNotFoundException e) {
                Toast.makeText(this, getResources().getString(R.string.text_save_error), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }

            // JPEG at quality 100, the highest setting. false when the picture was not written whole.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
            try {
                fOutputStream.close();
                fOutputStream.flush();

            } catch (IOException e) {
                Toast.makeText(this, getResources().getString(R.string.text_save_error), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }

            // The target is in the same folder, so renameTo moves the file within one directory.
            // After it works, tmppic.jpg no longer exists.
            File image = new File(file, filename);

            // Short-circuits: if compress failed, no rename is tried and the temporary file keeps
            // its name.
            boolean success = compressed && imagetmp.renameTo(image);

            String path = image.getAbsolutePath();

            // Let the media scanner pick up the new picture
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan is requested for the target path whether or not the rename worked.
            scanIntent.setData((Uri.fromFile(new File(path))));
            sendBroadcast(scanIntent);

            // Share and send read this flag, so it is set only once the picture stands under its name.
            // A later failed save leaves an earlier one's file in place, so it keeps the flag.
            if (success) saved = true;
            Toast.makeText(this, getResources().getString(success ? R.string.text_save_success : R.string.text_save_error), Toast.LENGTH_SHORT).show();


        } catch (Exception e) {

            Toast.makeText(this, getResources().getString(R.string.text_save_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the same path saveBitmap renames to, root/folder/filename, without checking that it
     * exists. Callers check saved first.
     */
    public final File getSaveFile() {
        File root = Environment.getExternalStorageDirectory();
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(root));
        sb.append("/");
        sb.append(getResources().getString(R.string.app_name_folder));
        sb.append("/");
        sb.append(filename);
        File file = new File(sb.toString());
        return file;
    }

    @Override
    public void onBackPressed() {

        // Same path as the menu button: an ad for an unsaved non-purchaser, otherwise finish.
        exitWithAd();
    }


}
