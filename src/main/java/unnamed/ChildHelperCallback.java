package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

//region ChildHelper CallBack

/** Wraps RecyclerView to be consumed by {@link ChildTracker}. */
public class ChildHelperCallback implements ChildTracker.Host {

    public final RecyclerView recyclerView;

    public ChildHelperCallback(RecyclerView recyclerView) { this.recyclerView = recyclerView; }

    @Override public int getChildCount() { return recyclerView.getChildCount(); }

    @Override public void removeViewAt(int index) {
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.b(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override public View getChildAt(int index) { return recyclerView.getChildAt(index); }

    @Override public RecyclerView.ViewHolder getChildViewHolder(View view) {
        return RecyclerView.k(view);
    }

    @Override public void attachViewToParent(View child,
                                             int index,
                                             ViewGroup.LayoutParams layoutParams) {
        RecyclerView.ViewHolder vh = RecyclerView.k(child);
        if (vh != null) {
            if (!vh.t() && !vh.w()) {
                throw new IllegalArgumentException(Texts.appendDetails(recyclerView,
                        new StringBuilder().append("Called attach on a child which is not detached: ").append(vh)));
            }
            vh.k &= ~0x100;
        }
        RecyclerView.a(recyclerView, child, index, layoutParams);
    }

    @Override public void onViewAttached(View view) {
        RecyclerView.ViewHolder vh = RecyclerView.k(view);
        if (vh != null) {
            recyclerView.a(vh, vh.q);
            vh.q = 0;
        }
    }

    @Override public void onViewDetached(View view) {
        RecyclerView.ViewHolder vh = RecyclerView.k(view);
        if (vh != null) {
            vh.q = vh.r == -1 ? ViewSupport.getImportantForAccessibility(vh.b) : vh.r;
            recyclerView.a(vh, 4);
        }
    }
}
//endregion
