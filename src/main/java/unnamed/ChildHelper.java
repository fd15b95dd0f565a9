/*
 * Holds only the Callback interface. Through it a list's children are counted, read, removed and
 * reattached, their holders are found, and the list is told when a view enters or leaves the
 * hidden state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildHelper {
    /** The list whose children are tracked. */
    public interface Callback {
        int getChildCount();

        void removeViewAt(int index);

        View getChildAt(int index);

        RecyclerView.ViewHolder getChildViewHolder(View view);

        void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams);

        void onLeftHiddenState(View view);

        void onEnteredHiddenState(View view);
    }
}
