/*
 * Binds the six TextViews of one mobile code row (mobile, code, expiry status, id, creation time,
 * creator) in a MobileCodesViewHolder to views found by id in the row's layout, and returns an
 * Unbinder for them. Each lookup fails with the quoted field description if its id is missing, so
 * every one of these ids must exist in the row layout. The unbinder holds the holder until unbind
 * sets all six fields back to null. Calling unbind again throws IllegalStateException because the
 * target reference was already dropped.
 */
package sd.aqar.mobilecodes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class MobileCodesAdapter$MobileCodesViewHolder$$ViewBinder<T extends MobileCodesAdapter.MobileCodesViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mobileTextView, "field 'mobileTextView'");
    target.mobileTextView = finder.castView(view, R.id.mobileTextView, "field 'mobileTextView'");
    view = finder.findRequiredView(source, R.id.codeTextView, "field 'codeTextView'");
    target.codeTextView = finder.castView(view, R.id.codeTextView, "field 'codeTextView'");
    view = finder.findRequiredView(source, R.id.expiredTextView, "field 'expiredTextView'");
    target.expiredTextView = finder.castView(view, R.id.expiredTextView, "field 'expiredTextView'");
    view = finder.findRequiredView(source, R.id.idTextView, "field 'idTextView'");
    target.idTextView = finder.castView(view, R.id.idTextView, "field 'idTextView'");
    view = finder.findRequiredView(source, R.id.createdAtTextView, "field 'createdAtTextView'");
    target.createdAtTextView = finder.castView(view, R.id.createdAtTextView, "field 'createdAtTextView'");
    view = finder.findRequiredView(source, R.id.createdByTextView, "field 'createdByTextView'");
    target.createdByTextView = finder.castView(view, R.id.createdByTextView, "field 'createdByTextView'");
    return viewBinder;
  }

  /**
   * Protected factory, so a subclass can supply an unbinder that clears extra fields while bind
   * stays the same.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends MobileCodesAdapter.MobileCodesViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mobileTextView = null;
      target.codeTextView = null;
      target.expiredTextView = null;
      target.idTextView = null;
      target.createdAtTextView = null;
      target.createdByTextView = null;
    }
  }
}
