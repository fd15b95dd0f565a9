/*
 * Shows a profile-style preview screen that loads a saved picture into a round image and lets the
 * user switch its colours between a light and a dark look. onCreate inflates the layout, looks up
 * each view into a public field and makes the activity the click listener of the two menu buttons.
 * onClick then either closes the screen or flips the mode field, and setMode restyles the stored
 * views for that mode. setMode reads those fields, so it can only run after onCreate has looked
 * them up.
 */
package app.highlight.coverstory;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oristudios.highlights.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import unnamed.ColorTinter;

public class ActivityPreview extends BaseActivity implements View.OnClickListener {
    /**
     * Current palette: 1 for light, 2 for dark. It starts at 1, but onCreate never calls setMode,
     * so until the first tap the colours are whatever the layout itself sets.
     */
    public int mode =1;

    public Button menuLeftButton;
    public Button menuRightButton;
    public Button promoButton;
    public Button editProfileButton;
    public Button emailButton;
    public TextView stat21Text;
    public TextView postsText;
    public TextView stat4840Text;
    public TextView followersText;
    public TextView stat32Text;
    public TextView followingText;
    public TextView storyLightText;
    public TextView descText;
    public TextView menuRightText;
    public TextView editProfileText;
    public TextView emailText;
    public TextView promoText;

    public ImageView newImageOne;
    public ImageView newImageTwo;
    public ImageView newImageThree;
    public ImageView gridImage;
    public ConstraintLayout backgroundLayout;
    public CircleImageView previewImage;

    @Override
    public void onClick(View v) {
        // Only the two menu buttons register this listener; a click from any other id matches no
        // case and does nothing.
        switch(v.getId()) {

            case R.id.buttonMenuLeft:
                // The left button simply ends this activity; neither the mode nor the loaded
                // picture is kept.
                finish();
                break;

            case R.id.buttonMenuRight:
                // From 1 a tap goes to 2; from 2, or from any other stored value, it goes back to
                // 1.
                if(mode==1) {
                    setMode(2);
                } else {
                    setMode(1);
                }
                break;

        }
    }

    /**
     * Stores the new mode, then repaints every themed view for it. Both cases touch the same set
     * of views, so one mode fully overwrites the other; a view left out of one case would keep the
     * other mode's look after a toggle. A value other than 1 or 2 is stored but changes no view.
     */
    public void setMode(int modeNew) {
        mode = modeNew;

        switch(mode) {

            //LIGHT MODE
            case 1:
                // Light mode gives the right button the light image with a white label and the
                // light-mode string.
                menuRightButton.setBackgroundResource(R.drawable.img_preview_mode_light);
                ColorTinter.setTextColor(this,R.color.white,menuRightText);
                menuRightText.setText(getResources().getString(R.string.text_premium_light_mode));

                // Profile figures, labels and the description turn black, to go with the light
                // background colour set below.
                ColorTinter.setTextColor(this,R.color.black,stat21Text);
                ColorTinter.setTextColor(this,R.color.black,postsText);
                ColorTinter.setTextColor(this,R.color.black,stat4840Text);
                ColorTinter.setTextColor(this,R.color.black,followersText);
                ColorTinter.setTextColor(this,R.color.black,stat32Text);
                ColorTinter.setTextColor(this,R.color.black,followingText);
                ColorTinter.setTextColor(this,R.color.black,storyLightText);
                ColorTinter.setTextColor(this,R.color.black,descText);

                newImageOne.setBackgroundResource(R.drawable.img_preview_light_circle);
                newImageTwo.setBackgroundResource(R.drawable.img_preview_light_circle);
                newImageThree.setBackgroundResource(R.drawable.img_preview_light_circle);

                gridImage.setBackgroundResource(R.drawable.img_preview_light_grid);
                // A colour resource is passed as the background resource, so the layout gets a
                // plain colour fill.
                backgroundLayout.setBackgroundResource(R.color.colorPreviewLight);

                editProfileButton.setBackgroundResource(R.drawable.free_roundedrect_nofill_1);
                promoButton.setBackgroundResource(R.drawable.free_roundedrect_nofill_1);
                emailButton.setBackgroundResource(R.drawable.free_roundedrect_nofill_1);
                ColorTinter.setTextColor(this,R.color.black,editProfileText);
                ColorTinter.setTextColor(this,R.color.black,promoText);
                // The email label is coloured through getResources().getColor instead of
                // ColorTinter, using the same black resource as the other two button labels.
                emailText.setTextColor(getResources().getColor(R.color.black));


                break;

            //DARK MODE
            case 2:
                menuRightButton.setBackgroundResource(R.drawable.img_preview_mode_dark);
                // Dark mode inverts the right button: dark image, black label and the dark-mode
                // string.
                ColorTinter.setTextColor(this,R.color.black,menuRightText);
                menuRightText.setText(getResources().getString(R.string.text_premium_dark_mode));

                ColorTinter.setTextColor(this,R.color.white,stat21Text);
                ColorTinter.setTextColor(this,R.color.white,postsText);
                ColorTinter.setTextColor(this,R.color.white,stat4840Text);
                ColorTinter.setTextColor(this,R.color.white,followersText);
                ColorTinter.setTextColor(this,R.color.white,stat32Text);
                ColorTinter.setTextColor(this,R.color.white,followingText);
                ColorTinter.setTextColor(this,R.color.white,storyLightText);
                // The description gets the gray colour instead of white, the only text in this
                // mode that differs from the rest.
                ColorTinter.setTextColor(this,R.color.colorTextGray,descText);

                newImageOne.setBackgroundResource(R.drawable.img_preview_dark_circle);
                newImageTwo.setBackgroundResource(R.drawable.img_preview_dark_circle);
                newImageThree.setBackgroundResource(R.drawable.img_preview_dark_circle);

                gridImage.setBackgroundResource(R.drawable.img_preview_dark_grid);
                backgroundLayout.setBackgroundResource(R.color.colorPreviewDark);

                // The three buttons swap to the second rounded-rect drawable, paired with the
                // white labels set just below.
                editProfileButton.setBackgroundResource(R.drawable.free_roundedrect_nofill_2);
                promoButton.setBackgroundResource(R.drawable.free_roundedrect_nofill_2);
                emailButton.setBackgroundResource(R.drawable.free_roundedrect_nofill_2);
                ColorTinter.setTextColor(this,R.color.white,editProfileText);
                ColorTinter.setTextColor(this,R.color.white,promoText);
                emailText.setTextColor(getResources().getColor(R.color.white));

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.activity_preview);

        backgroundLayout = findViewById(R.id.layoutBg);

        menuLeftButton = findViewById(R.id.buttonMenuLeft);
        // The activity handles clicks itself; onClick tells the two buttons apart by view id.
        menuLeftButton.setOnClickListener(this);

        menuRightButton = findViewById(R.id.buttonMenuRight);
        menuRightButton.setOnClickListener(this);

        menuRightText = findViewById(R.id.textMenuRight);
        stat21Text = findViewById(R.id.txt21);
        postsText = findViewById(R.id.txtPosts);
        stat4840Text = findViewById(R.id.txt4840);
        followersText = findViewById(R.id.txtFollowers);
        stat32Text = findViewById(R.id.txt32);
        followingText = findViewById(R.id.txtFollowing);
        storyLightText = findViewById(R.id.txtStoryLight);
        descText = findViewById(R.id.txtDesc);
        editProfileButton = findViewById(R.id.btnEditProfile);
        promoButton = findViewById(R.id.btnPromo);
        emailButton = findViewById(R.id.btnemail);
        editProfileText = findViewById(R.id.txtEditProfile);
        promoText = findViewById(R.id.txtPromo);
        emailText = findViewById(R.id.txtemail);

        newImageOne = findViewById(R.id.imgNew);
        newImageTwo = findViewById(R.id.imgNew2);
        newImageThree = findViewById(R.id.imgNew3);
        gridImage = findViewById(R.id.imgGrid);
        previewImage = findViewById(R.id.imagePreview);
        // The picture path joins the external storage root, the folder-name string resource and a
        // fixed file name, for example root/folder/tmppic.jpg.
        String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        String foldername = getResources().getString(R.string.app_name_folder);
        File imageFile = new File(extStorageDirectory + "/" + foldername + "/tmppic.jpg");

        // Without the file, the round image keeps what the layout gives it; with it, the file is
        // decoded at full size on the main thread and shown.
        if(imageFile.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            previewImage.setImageBitmap(bmp);
        }



    }
}
