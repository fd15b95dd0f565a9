/* Stand-in for the sticker view library, which no reachable registry serves: a layout that draws
 * its stickers over its children; the last one added is the current one. */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public final List<DrawableSticker> stickers = new ArrayList<>();
    public DrawableSticker current;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public boolean hasCurrentSticker() {
        return current != null;
    }

    public void addSticker(DrawableSticker sticker) {
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void replace(DrawableSticker sticker) {
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) sticker.draw(canvas, getWidth(), getHeight());
    }
}
