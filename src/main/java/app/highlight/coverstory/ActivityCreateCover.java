/*
 * Builds the cover editor screen. The list under the cover shows one kind of option at a time, and
 * the kind buttons swap in a new ItemAdapter that reads its values from a typed-array resource.
 * Tapping an item passes the holder and the item's value to CoverOptionClickListener. Items at
 * position FREE_ITEMS and beyond get a premium badge unless MyApplication.purchaseState is
 * purchased. Preview and Save both render the layoutCover view to a JPEG file on external storage
 * and then start the chosen activity.
 */
package app.highlight.coverstory;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.oristudios.highlights.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.CoverOptionClickListener;
import unnamed.StickerView;

/**
 * The cover editor: a background (colour or picture) with an icon and an image sticker over it.
 * Save and preview write the composed cover to tmppic.jpg and open SaveActivity or ActivityPreview.
 */
public class ActivityCreateCover extends BaseActivity implements View.OnClickListener {
    /** Items from this position on in each kind are for purchasers only. */
    public static final int FREE_ITEMS = 2;

    /**
     * The background and both stickers sit inside layoutCover, so writeCover captures them all
     * together.
     */
    public ImageView backgroundImage;
    public StickerView firstStickerView;
    public StickerView imageSticker;
    public RecyclerView recyclerItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cover);
        backgroundImage = findViewById(R.id.backgroundImage);
        firstStickerView = findViewById(R.id.firstStickerView);
        imageSticker = findViewById(R.id.imageSticker);
        recyclerItems = findViewById(R.id.recyclerItems);
        // All six buttons share this activity's onClick, which picks an action by view id.
        for (int id : new int[]{R.id.buttonColors, R.id.buttonBackgrounds, R.id.buttonIcons,
                R.id.buttonImages, R.id.buttonPreview, R.id.buttonSave}) {
            findViewById(id).setOnClickListener(this);
        }
        // The screen opens on the colour list, the same list the colours button shows.
        recyclerItems.setAdapter(new ItemAdapter(this, 1, 0));
    }

    @Override
    public void onClick(View v) {
        // The kind buttons replace the adapter instead of changing its data. Under mode 1, any
        // category other than 0 means backgrounds, so category 1 selects the background pictures.
        switch (v.getId()) {
            case R.id.buttonColors:
                recyclerItems.setAdapter(new ItemAdapter(this, 1, 0));
                break;
            case R.id.buttonBackgrounds:
                recyclerItems.setAdapter(new ItemAdapter(this, 1, 1));
                break;
            case R.id.buttonIcons:
                recyclerItems.setAdapter(new ItemAdapter(this, 2, 0));
                break;
            case R.id.buttonImages:
                recyclerItems.setAdapter(new ItemAdapter(this, 3, 0));
                break;
            case R.id.buttonPreview:
                writeCover(ActivityPreview.class);
                break;
            case R.id.buttonSave:
                writeCover(SaveActivity.class);
                break;
        }
    }

    /** Writes the composed cover where SaveActivity and ActivityPreview read it, then opens next. */
    public final void writeCover(Class<?> next) {
        View cover = findViewById(R.id.layoutCover);
        // The bitmap takes the cover view's laid-out size in pixels. Drawing the view onto it
        // paints the view and all its children.
        Bitmap bitmap = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
        cover.draw(new Canvas(bitmap));
        // The result of mkdirs is ignored. If the folder is missing, opening the file throws
        // FileNotFoundException, which is an IOException, so the catch shows the error toast.
        File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name_folder));
        folder.mkdirs();
        // tmppic.jpg is overwritten on every save or preview. The stream closes when the block
        // ends. The next screen starts only if the file opened.
        try (OutputStream out = new FileOutputStream(new File(folder, "tmppic.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            startActivity(new Intent(this, next));
        } catch (IOException e) {
            Toast.makeText(this, R.string.text_save_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the paywall on top of the given editor.
     */
    public static void openPremiumFrom(ActivityCreateCover activity) {
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }

    /**
     * The items of one kind: colours (mode 1, category 0), background pictures (mode 1, other
     * categories), icons (mode 2) or images (mode 3).
     */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        /**
         * itemMode and categoryIndex are kept so that binding can tell colour values from drawable
         * ids.
         */
        public final ActivityCreateCover activity;
        public final int itemMode;
        public final int categoryIndex;
        /** Colour ints for colours, drawable ids for the others. */
        public final int[] values;

        /**
         * Builds the value list once for this kind; the list is fixed for the adapter's life.
         */
        public ItemAdapter(ActivityCreateCover activity, int itemMode, int categoryIndex) {
            this.activity = activity;
            this.itemMode = itemMode;
            this.categoryIndex = categoryIndex;
            boolean colors = itemMode == 1 && categoryIndex == 0;
            // Mode 2 reads icons and mode 3 reads images. Any other mode reads colours when the
            // category is 0 and backgrounds otherwise. For example, (1, 1) is neither 2 nor 3 and
            // is not colours, so it reads cover_backgrounds.
            TypedArray items = activity.getResources().obtainTypedArray(itemMode == 2 ? R.array.cover_icons
                    : itemMode == 3 ? R.array.cover_images : colors ? R.array.cover_colors : R.array.cover_backgrounds);
            values = new int[items.length()];
            for (int i = 0; i < values.length; i++) {
                // An entry that is not a colour or resource gives 0 here, the default passed in.
                values[i] = colors ? items.getColor(i, 0) : items.getResourceId(i, 0);
            }
            // The values are copied into the int array first, so the TypedArray can be recycled
            // right away.
            items.recycle();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cover_option, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Colours fill the view's background; every other kind sets a drawable as the image.
            if (itemMode == 1 && categoryIndex == 0) {
                holder.itemImage.setBackgroundColor(values[position]);
            } else {
                holder.itemImage.setImageResource(values[position]);
            }
            // The purchase flag is read at bind time. With FREE_ITEMS at 2, positions 0 and 1
            // never show the badge, and position 2 onward shows it while the purchase flag is
            // false.
            holder.itemPremiumBadge.setVisibility(position >= FREE_ITEMS && !MyApplication.purchaseState.purchased ? View.VISIBLE : View.GONE);
            // A new listener is made on each bind, because a recycled holder now stands for a
            // different value.
            holder.itemView.setOnClickListener(new CoverOptionClickListener(holder, values[position]));
        }

        @Override
        public int getItemCount() {
            return values.length;
        }

        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public final ItemAdapter adapter;
            public final ImageView itemImage;
            public final View itemPremiumBadge;

            /**
             * The child views are looked up once per holder and reused across binds.
             */
            public ItemViewHolder(ItemAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                itemImage = itemView.findViewById(R.id.itemImage);
                itemPremiumBadge = itemView.findViewById(R.id.itemPremiumBadge);
            }
        }
    }
}
