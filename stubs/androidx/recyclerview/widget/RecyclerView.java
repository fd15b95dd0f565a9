/*
 * Stand-in for androidx's RecyclerView, which no reachable registry serves: a LinearLayout that
 * shows one view per adapter item, plus the members that the app's ChildHelperCallback calls.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Null throws here, unlike RecyclerView.
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    /** Tells the child's holder that it left the list; this stand-in keeps no detach listeners. */
    public void dispatchChildDetached(View child) {
    }

    /** The holder of a child view, or null for a view that no adapter made. */
    public static ViewHolder getChildViewHolderInt(View child) {
        return child.getTag() instanceof ViewHolder ? (ViewHolder) child.getTag() : null;
    }

    /** Attaches a detached child back at the index. */
    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams) {
        super.attachViewToParent(child, index, layoutParams);
    }

    /** Sets the accessibility importance of the holder's view. */
    public void setChildImportantForAccessibilityInternal(ViewHolder holder, int importantForAccessibility) {
        holder.itemView.setImportantForAccessibility(importantForAccessibility);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Makes and binds one view for every item. */
        public final void notifyDataSetChanged() {
            if (recyclerView == null) return;
            recyclerView.removeAllViews();
            for (int i = 0; i < getItemCount(); i++) {
                // Unlike RecyclerView, builds a new holder per item at once, view type always 0.
                VH holder = onCreateViewHolder(recyclerView, 0);
                onBindViewHolder(holder, i);
                recyclerView.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {
        public static final int FLAG_IGNORE = 0x80;
        public static final int FLAG_TMP_DETACHED = 0x100;

        public final View itemView;
        public int mFlags;
        public int mWasImportantForAccessibilityBeforeHidden;
        /** Accessibility importance waiting to be set, or -1. */
        public int mPendingAccessibilityState = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // Uses the view's tag, which RecyclerView leaves free.
            itemView.setTag(this);
        }

        public final boolean isTmpDetached() {
            return (mFlags & FLAG_TMP_DETACHED) != 0;
        }

        public final boolean shouldIgnore() {
            return (mFlags & FLAG_IGNORE) != 0;
        }
    }
}
