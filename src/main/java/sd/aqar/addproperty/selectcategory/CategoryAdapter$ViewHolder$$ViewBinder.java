/*
 * Wires a category row's holder to its checked text view. bind looks up the required view by id,
 * casts it and stores it on the holder. It returns an unbinder that later nulls that field.
 */
package sd.aqar.addproperty.selectcategory;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class CategoryAdapter$ViewHolder$$ViewBinder<T extends CategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.categoryNameTextView, "field 'categoryNameTextView'");
    target.categoryNameTextView = finder.castView(view, R.id.categoryNameTextView, "field 'categoryNameTextView'");
    return unbinder;
  }

  /**
   * Hook so a subclass can supply its own unbinder; bind always obtains its unbinder through this
   * call.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends CategoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: the first call clears the views and drops the target, so any later
      // call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.categoryNameTextView = null;
    }
  }
}
