/*
 * Assigns the horizontal-list holder's recyclerView field from the view with id recyclerView under
 * a source object, and returns an unbinder that nulls that field again. The Finder requires the
 * view to exist and casts it to RecyclerView. createUnbinder can be overridden, so a subclass can
 * supply its own unbinder.
 */
package sd.aqar.properties.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class PropertyAdapter$HorizontalRecyclerViewHolder$$ViewBinder<T extends PropertyAdapter.HorizontalRecyclerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    HorizontalRecyclerViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected HorizontalRecyclerViewHolderUnbinder<T> createUnbinder(T target) {
    return new HorizontalRecyclerViewHolderUnbinder<T>(target);
  }

  protected static class HorizontalRecyclerViewHolderUnbinder<T extends PropertyAdapter.HorizontalRecyclerViewHolder> implements Unbinder {
    private T target;

    protected HorizontalRecyclerViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Works only once: after the first call target is null, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.recyclerView = null;
    }
  }
}
