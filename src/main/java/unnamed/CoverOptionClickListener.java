/*
 * Handles a click on one option in the cover editor's item list: an unlocked option applies value
 * to the activity, and a locked one opens the premium screen. What value means depends on the
 * adapter's itemMode and categoryIndex.
 */
package unnamed;

import android.view.View;

import app.highlight.coverstory.ActivityCreateCover;

public class CoverOptionClickListener implements View.OnClickListener {

    public final ActivityCreateCover.ItemAdapter.ItemViewHolder holder;
    public final int value;

    public CoverOptionClickListener(ActivityCreateCover.ItemAdapter.ItemViewHolder holder, int value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        ActivityCreateCover.ItemAdapter adapter = holder.adapter;
        // Only a GONE premium badge counts as unlocked; VISIBLE or INVISIBLE both lead to the
        // premium flow.
        if (holder.itemPremiumBadge.getVisibility() == View.GONE) {
            if (adapter.itemMode == 1 && adapter.categoryIndex == 0) {
                // Mode 1, category 0: value is applied as a color filter to the background image.
                adapter.activity.backgroundImage.setColorFilter(value);
            } else if (adapter.itemMode == 1 && adapter.categoryIndex != 0) {
                // Other categories in mode 1 treat value as a drawable resource; the filter is
                // cleared first so a tint from category 0 does not stay on the new image.
                adapter.activity.backgroundImage.setColorFilter(null);
                adapter.activity.backgroundImage.setImageResource(value);
            } else if (adapter.itemMode == 2) {
                // Mode 2 targets firstStickerView and every other mode imageSticker; a selected
                // sticker is replaced, otherwise a new one is added.
                if (adapter.activity.firstStickerView.hasCurrentSticker()) {
                    adapter.activity.firstStickerView.replace(new DrawableSticker(adapter.activity.getResources().getDrawable(value)));
                } else {
                    adapter.activity.firstStickerView.addSticker(new DrawableSticker(adapter.activity.getResources().getDrawable(value)));
                }
            } else {
                if (adapter.activity.imageSticker.hasCurrentSticker()) {
                    adapter.activity.imageSticker.replace(new DrawableSticker(adapter.activity.getResources().getDrawable(value)));
                } else {
                    adapter.activity.imageSticker.addSticker(new DrawableSticker(adapter.activity.getResources().getDrawable(value)));
                }
            }
        } else {
            ActivityCreateCover.openPremiumFrom(adapter.activity);
        }
    }
}
