/*
 * Binds the single name text view of a state dropdown row into its view holder. The returned
 * unbinder nulls that field once; unbinding a second time throws because the holder reference has
 * been cleared.
 */
package sd.aqar.addproperty.selectlocation;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class StatesSpinnerAdapter$ViewHolder$$ViewBinder<T extends StatesSpinnerAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);

    target.itemNameTextView =  finder.castView(finder.findRequiredView(source, R.id.itemNameTextView, "field 'itemNameTextView'"), R.id.itemNameTextView, "field 'itemNameTextView'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends StatesSpinnerAdapter.ViewHolder> implements Unbinder {
    /**
     * Set at construction and nulled by unbind, so a null holder marks an unbinder that has
     * already been used.
     */
    private T holder;

    protected ViewHolderUnbinder(T holder) {
      this.holder = holder;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of silently doing nothing.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(holder);
      holder = null;
    }

    protected void releaseViews(T holder) {
      holder.itemNameTextView = null;
    }
  }
}
