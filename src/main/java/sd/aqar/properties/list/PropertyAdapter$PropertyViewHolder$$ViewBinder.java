/*
 * Connects the eleven view fields of a property card holder to the views with matching ids under a
 * source object, and returns an unbinder that clears them again. bind looks up each id in turn
 * through the Finder, which needs the view to be present. It casts each view to the field's
 * declared type, such as TriangleLabelView for adLabelView or ImageView for imageView, and assigns
 * it. The unbinder keeps the holder until unbind runs and then drops it, so it can be used only
 * once.
 */
package sd.aqar.properties.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import jp.shts.android.library.TriangleLabelView;

import sd.aqar.R;

public class PropertyAdapter$PropertyViewHolder$$ViewBinder<T extends PropertyAdapter.PropertyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through createUnbinder before any lookup, so a subclass can return
    // its own unbinder type that also clears extra fields.
    PropertyViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order. If a required id is missing, binding stops at that view and the
    // fields before it stay assigned.
    view = finder.findRequiredView(source, R.id.offerTypeTextView, "field 'offerTypeTextView'");
    target.offerTypeTextView = finder.castView(view, R.id.offerTypeTextView, "field 'offerTypeTextView'");
    view = finder.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.addressTextView, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.priceTextView, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.currencyTextView, "field 'currencyTextView'");
    target.currencyTextView = finder.castView(view, R.id.currencyTextView, "field 'currencyTextView'");
    view = finder.findRequiredView(source, R.id.sizeTextView, "field 'sizeTextView'");
    target.sizeTextView = finder.castView(view, R.id.sizeTextView, "field 'sizeTextView'");
    view = finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.dateTextView, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.attributesTextView, "field 'attributesTextView'");
    target.attributesTextView = finder.castView(view, R.id.attributesTextView, "field 'attributesTextView'");
    view = finder.findRequiredView(source, R.id.periodTextView, "field 'periodTextView'");
    target.periodTextView = finder.castView(view, R.id.periodTextView, "field 'periodTextView'");
    view = finder.findRequiredView(source, R.id.adLabelView, "field 'adLabelView'");
    target.adLabelView = finder.castView(view, R.id.adLabelView, "field 'adLabelView'");
    view = finder.findRequiredView(source, R.id.viewsCountTextView, "field 'viewsCountTextView'");
    target.viewsCountTextView = finder.castView(view, R.id.viewsCountTextView, "field 'viewsCountTextView'");
    return unbinder;
  }

  protected PropertyViewHolderUnbinder<T> createUnbinder(T target) {
    return new PropertyViewHolderUnbinder<T>(target);
  }

  protected static class PropertyViewHolderUnbinder<T extends PropertyAdapter.PropertyViewHolder> implements Unbinder {
    private T target;

    protected PropertyViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws IllegalStateException, because target is set to null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls exactly the eleven fields that bind sets, which releases the holder's references to
     * its views.
     */
    protected void unbindViews(T target) {
      target.offerTypeTextView = null;
      target.addressTextView = null;
      target.priceTextView = null;
      target.currencyTextView = null;
      target.sizeTextView = null;
      target.dateTextView = null;
      target.imageView = null;
      target.attributesTextView = null;
      target.periodTextView = null;
      target.adLabelView = null;
      target.viewsCountTextView = null;
    }
  }
}
