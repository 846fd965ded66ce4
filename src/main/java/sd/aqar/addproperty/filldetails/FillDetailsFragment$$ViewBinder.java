/*
 * Binds FillDetailsFragment's five view fields and returns an unbinder for them. bind looks up
 * each required view in the source by its resource id, casts it to the field's type and assigns it
 * to the fragment. The unbinder holds the fragment; unbind nulls the same five fields and then
 * drops that reference.
 */
package sd.aqar.addproperty.filldetails;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class FillDetailsFragment$$ViewBinder<T extends FillDetailsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingsUnbinder<T> view = createUnbinder(target);
    target.sizeEditText = finder.castView(finder.findRequiredView(source, R.id.sizeEditText, "field 'sizeEditText'"), R.id.sizeEditText, "field 'sizeEditText'");
    target.sizeSpinner = finder.castView(finder.findRequiredView(source, R.id.sizeSpinner, "field 'sizeSpinner'"), R.id.sizeSpinner, "field 'sizeSpinner'");
    target.priceEditText = finder.castView(finder.findRequiredView(source, R.id.priceEditText, "field 'priceEditText'"), R.id.priceEditText, "field 'priceEditText'");
    // The currency spinner field is bound to the priceSpinner id, matching the @BindView on the
    // fragment's currencySpinner field.
    target.currencySpinner = finder.castView(finder.findRequiredView(source, R.id.priceSpinner, "field 'currencySpinner'"), R.id.priceSpinner, "field 'currencySpinner'");
    target.notesEditText = finder.castView(finder.findRequiredView(source, R.id.notesEditText, "field 'notesEditText'"), R.id.notesEditText, "field 'notesEditText'");
    return view;
  }

  protected BindingsUnbinder<T> createUnbinder(T target) {
    return new BindingsUnbinder<T>(target);
  }

  protected static class BindingsUnbinder<T extends FillDetailsFragment> implements Unbinder {
    private T target;

    protected BindingsUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing the target is what marks this unbinder as used, so a second unbind fails here
      // rather than touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.sizeEditText = null;
      target.sizeSpinner = null;
      target.priceEditText = null;
      target.currencySpinner = null;
      target.notesEditText = null;
    }
  }
}
