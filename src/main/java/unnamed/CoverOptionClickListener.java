package unnamed;

import android.graphics.ColorFilter;
import android.view.View;

import app.highlight.coverstory.ActivityCreateCover;

public class CoverOptionClickListener implements View.OnClickListener {

    public final ActivityCreateCover.ItemAdapter.ItemViewHolder outer;
    public final int colorRes;

    public CoverOptionClickListener(ActivityCreateCover.ItemAdapter.ItemViewHolder holder, int colorInt) {
        this.outer = holder;
        colorRes = colorInt;
    }

    @Override
    public void onClick(View v) {
        ActivityCreateCover.ItemAdapter adapter = outer.adapter;
        if (outer.itemPremiumBadge.getVisibility() == View.GONE) {
            if (adapter.itemMode == 1 && adapter.categoryIndex == 0) {
                adapter.activity.backgroundImage.setColorFilter(colorRes);
            } else if (adapter.itemMode == 1 && adapter.categoryIndex != 0) {
                adapter.activity.backgroundImage.setColorFilter((ColorFilter) null);
                adapter.activity.backgroundImage.setImageResource(colorRes);
            } else if (adapter.itemMode == 2) {
                if (adapter.activity.firstStickerView.hasCurrentSticker()) {
                    adapter.activity.firstStickerView.replace(new DrawableSticker(adapter.activity.getResources().getDrawable(colorRes)));
                } else {
                    adapter.activity.firstStickerView.addSticker(new DrawableSticker(adapter.activity.getResources().getDrawable(colorRes)));
                }
            } else {
                if (adapter.activity.imageSticker.hasCurrentSticker()) {
                    adapter.activity.imageSticker.replace(new DrawableSticker(adapter.activity.getResources().getDrawable(colorRes)));
                } else {
                    adapter.activity.imageSticker.addSticker(new DrawableSticker(adapter.activity.getResources().getDrawable(colorRes)));
                }
            }
        } else {
            ActivityCreateCover.openPremiumFrom(adapter.activity);
        }
    }
}
