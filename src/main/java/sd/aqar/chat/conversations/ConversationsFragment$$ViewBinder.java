/*
 * Binds the conversations screen's two views. bind looks up the StatefulRecyclerView and
 * SwipeRefreshLayout by id, casts each one and stores it in the fragment's fields. The returned
 * unbinder sets both fields to null once and throws on a repeat call.
 */
package sd.aqar.chat.conversations;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class ConversationsFragment$$ViewBinder<T extends ConversationsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ConversationsFragment$$ViewBinder.ConversationsFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id in the inflated layout makes the lookup fail, and the quoted field name
    // describes the missing binding.
    view = finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    target.mStatefulRecyclerView = finder.castView(view, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  protected ConversationsFragment$$ViewBinder.ConversationsFragmentUnbinder<T> createUnbinder(T target) {
    return new ConversationsFragment$$ViewBinder.ConversationsFragmentUnbinder<T>(target);
  }

  protected static class ConversationsFragmentUnbinder<T extends ConversationsFragment> implements Unbinder {
    private T target;

    protected ConversationsFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after clearing, which is what lets a second unbind be detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind sets.
     */
    protected void clearViews(T target) {
      target.mStatefulRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
