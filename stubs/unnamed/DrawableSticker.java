/* Stand-in for the sticker view library, which no reachable registry serves: a drawable shown
 * centred over the cover at half its size. */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public void draw(Canvas canvas, int width, int height) {
        drawable.setBounds(width / 4, height / 4, width * 3 / 4, height * 3 / 4);
        drawable.draw(canvas);
    }
}
