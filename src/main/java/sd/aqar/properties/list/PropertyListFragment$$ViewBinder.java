/*
 * Butter Knife binding for PropertyListFragment: bind finds the two required views in the source,
 * casts them into the fragment's fields and returns an unbinder that clears those fields again.
 * The fragment calls ButterKnife.bind from onCreateView, and unbind may run only once per bind.
 */
package sd.aqar.properties.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class PropertyListFragment$$ViewBinder<T extends PropertyListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    target.mStatefulRecyclerView = finder.castView(view, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own unbinder that
   * clears more fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends PropertyListFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here rather than
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mStatefulRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
