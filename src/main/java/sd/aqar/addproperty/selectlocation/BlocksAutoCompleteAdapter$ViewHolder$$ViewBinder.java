/*
 * Fills and clears the itemNameTextView field of BlocksAutoCompleteAdapter.ViewHolder. bind()
 * finds the view by id inside source, casts it to the field's type, stores it, and returns an
 * unbinder tied to the same target. The unbinder holds the target only until its first unbind(),
 * which nulls the field.
 */
package sd.aqar.addproperty.selectlocation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class BlocksAutoCompleteAdapter$ViewHolder$$ViewBinder<T extends BlocksAutoCompleteAdapter.ViewHolder>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when source has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.itemNameTextView, "field 'itemNameTextView'");
    target.itemNameTextView = finder.castView(view, R.id.itemNameTextView, "field 'itemNameTextView'");
    return unbinder;
  }

  /**
   * This method is protected, so a subclass can return its own ViewUnbinder whose clearViews also
   * clears further fields.
   */
  protected BlocksAutoCompleteAdapter$ViewHolder$$ViewBinder.ViewUnbinder<T> createUnbinder(
      T target) {
    return new BlocksAutoCompleteAdapter$ViewHolder$$ViewBinder.ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BlocksAutoCompleteAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind() throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.itemNameTextView = null;
    }
  }
}
