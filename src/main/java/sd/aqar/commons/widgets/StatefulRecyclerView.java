/*
 * Adds a full-size RecyclerView and an empty-view container as content children, after the overlay
 * the parent added. showContent is overridden so that only one of them shows in NORMAL state. The
 * empty view shows when the adapter is null or holds no items and an empty view has been set;
 * otherwise the list shows. The class registers no adapter observer, so callers call refreshState
 * after the data changes.
 */
package sd.aqar.commons.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A RecyclerView with the states of StatefulGroupView, plus an empty view shown in place of the
 * list while the adapter holds no items.
 */
public class StatefulRecyclerView extends StatefulGroupView {

    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;

    public StatefulRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatefulRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        recyclerView = new RecyclerView(context);
        emptyContainer = new FrameLayout(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(emptyContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Applies the empty-or-list choice now that both children exist.
        refreshState();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter, RetryListener retryListener) {
        recyclerView.setAdapter(adapter);
        // Stored in the parent's field, which the retry button reads.
        this.retryListener = retryListener;
    }

    public void setEmptyView(View emptyView) {
        emptyContainer.removeAllViews();
        emptyContainer.addView(emptyView);
        if (getState() == ViewState.NORMAL_STATE) {
            showContent(true);
        }
    }

    /** Back to the content: the list, or the empty view when the adapter holds no items. */
    public void refreshState() {
        setState(ViewState.NORMAL_STATE);
    }

    @Override
    protected void showContent(boolean visible) {
        // The parent constructor's setState calls this before this class's init has run, while the
        // fields are still null.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Example: an adapter with zero items and an empty view set shows the empty container and
        // hides the list; with no empty view set, the list stays visible even when empty.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        boolean hasEmptyView = emptyContainer.getChildCount() > 0;
        emptyContainer.setVisibility(visible && empty && hasEmptyView ? VISIBLE : GONE);
        recyclerView.setVisibility(visible && !(empty && hasEmptyView) ? VISIBLE : GONE);
    }
}
