/* Stand-in for androidx's ConstraintLayout, which no reachable registry serves: a plain ViewGroup
 * (a FrameLayout) that layouts can inflate. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
