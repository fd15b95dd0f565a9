/*
 * Forwards ChildHelper's child count, lookup, attach and removal calls to a RecyclerView. Around
 * those calls it keeps each child's ViewHolder in step: the detach callback fires before removal,
 * the temporary-detached flag is checked and cleared on reattach, and accessibility importance is
 * saved and restored as views enter and leave the hidden state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

//region ChildHelper CallBack

/** Wraps RecyclerView to be consumed by {@link ChildHelper}. */
public class ChildHelperCallback implements ChildHelper.Callback {

    public final RecyclerView recyclerView;

    public ChildHelperCallback(RecyclerView recyclerView) { this.recyclerView = recyclerView; }

    @Override public int getChildCount() { return recyclerView.getChildCount(); }

    @Override public void removeViewAt(int index) {
        // The child is fetched first so its detach callback runs and any animation is cleared
        // while it is still attached; an index with no child skips both and goes straight to
        // removal.
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.dispatchChildDetached(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override public View getChildAt(int index) { return recyclerView.getChildAt(index); }

    @Override public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return RecyclerView.getChildViewHolderInt(view);
    }

    @Override public void attachViewToParent(View child,
                                             int index,
                                             ViewGroup.LayoutParams layoutParams) {
        RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(child);
        if (vh != null) {
            // Only a holder that is temporarily detached, or one marked to be ignored, may be
            // reattached; anything else throws with the RecyclerView's details appended to the
            // message.
            if (!vh.isTmpDetached() && !vh.shouldIgnore()) {
                throw new IllegalArgumentException(Texts.appendDetails(recyclerView,
                        new StringBuilder().append("Called attach on a child which is not detached: ").append(vh)));
            }
            // Clearing the temporary-detached bit marks the holder attached again before the view
            // is added back.
            vh.mFlags &= ~RecyclerView.ViewHolder.FLAG_TMP_DETACHED;
        }
        recyclerView.attachViewToParent(child, index, layoutParams);
    }

    @Override public void onLeftHiddenState(View view) {
        RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(view);
        if (vh != null) {
            // Restores the importance stored by onEnteredHiddenState, then resets the stored value
            // to AUTO.
            recyclerView.setChildImportantForAccessibilityInternal(vh, vh.mWasImportantForAccessibilityBeforeHidden);
            vh.mWasImportantForAccessibilityBeforeHidden = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
        }
    }

    @Override public void onEnteredHiddenState(View view) {
        RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(view);
        if (vh != null) {
            // A pending state other than -1 takes priority over the view's current importance as
            // the value to restore later; NO_HIDE_DESCENDANTS then hides the view and its subtree
            // from accessibility.
            vh.mWasImportantForAccessibilityBeforeHidden = vh.mPendingAccessibilityState == -1
                    ? vh.itemView.getImportantForAccessibility() : vh.mPendingAccessibilityState;
            recyclerView.setChildImportantForAccessibilityInternal(vh, View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}
//endregion
