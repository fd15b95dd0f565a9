/*
 * Stand-in for androidx's RecyclerView, which no reachable registry serves: a LinearLayout that
 * shows one view per adapter item, plus the members that the app's ChildHelperCallback calls under
 * their short names.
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
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    /** Tells the child's holder that it left the list; this stand-in keeps no detach listeners. */
    public void b(View child) {
    }

    /** The holder of a child view, or null for a view that no adapter made. */
    public static ViewHolder k(View child) {
        return child.getTag() instanceof ViewHolder ? (ViewHolder) child.getTag() : null;
    }

    /** Attaches a detached child back at the index. */
    public static void a(RecyclerView recyclerView, View child, int index, ViewGroup.LayoutParams layoutParams) {
        recyclerView.attachViewToParent(child, index, layoutParams);
    }

    /** Sets the accessibility importance of the holder's view. */
    public void a(ViewHolder holder, int importantForAccessibility) {
        holder.b.setImportantForAccessibility(importantForAccessibility);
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
                VH holder = onCreateViewHolder(recyclerView, 0);
                onBindViewHolder(holder, i);
                recyclerView.addView(holder.b);
            }
        }
    }

    public abstract static class ViewHolder {
        /** The item view. */
        public final View b;
        /** Flags: 0x80 ignored, 0x100 detached for a moment. */
        public int k;
        /** Accessibility importance from before the view was hidden. */
        public int q;
        /** Accessibility importance waiting to be set, or -1. */
        public int r = -1;

        public ViewHolder(View itemView) {
            b = itemView;
            itemView.setTag(this);
        }

        public final boolean t() {
            return (k & 0x100) != 0;
        }

        public final boolean w() {
            return (k & 0x80) != 0;
        }
    }
}
