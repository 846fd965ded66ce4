/*
 * Connects MobileCodesActivity's toolbar, StatefulRecyclerView and SwipeRefreshLayout fields to
 * views in its layout through ButterKnife, and returns an Unbinder that later nulls them. bind
 * looks up each view by id in the given source and casts it into the matching field, and
 * findRequiredView fails with the quoted field description when an id is absent. The unbinder
 * keeps the target until unbind clears the three fields, and a second unbind throws.
 */
package sd.aqar.mobilecodes;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class MobileCodesActivity$$ViewBinder<T extends MobileCodesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    target.mStatefulRecyclerView = finder.castView(view, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    return viewBinder;
  }

  /**
   * Overridable hook, so a subclass can return an unbinder that also clears its own fields while
   * bind stays the same.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends MobileCodesActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.toolbar = null;
      target.mStatefulRecyclerView = null;
      target.mSwipeRefreshLayout = null;
    }
  }
}
