/*
 * Binds five views of the attribute-selection layout to the fragment's fields and clears them
 * again. bind looks up each id in the given source and casts it to the field's type before
 * assigning it. The returned unbinder holds the target until unbind sets all five fields back to
 * null. createUnbinder is a protected hook, so a subclass can supply its own unbinder.
 */
package sd.aqar.addproperty.selectattributes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulGroupView;

public class SelectAttributesFragment$$ViewBinder<T extends SelectAttributesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup, but it is returned only if every lookup succeeds.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the field, when the id is absent, so a layout missing any of
    // these five views fails at bind time.
    target.mStatefulGroupView = finder.castView(finder.findRequiredView(source, R.id.statefulGroupView, "field 'mStatefulGroupView'"), R.id.statefulGroupView, "field 'mStatefulGroupView'");
    target.requiredAttributePlaceholder = finder.castView(finder.findRequiredView(source, R.id.requiredAttributePlaceholder, "field 'requiredAttributePlaceholder'"), R.id.requiredAttributePlaceholder, "field 'requiredAttributePlaceholder'");
    target.optionalAttributePlaceholder = finder.castView(finder.findRequiredView(source, R.id.optionalAttributePlaceholder, "field 'optionalAttributePlaceholder'"), R.id.optionalAttributePlaceholder, "field 'optionalAttributePlaceholder'");
    target.amenitiesTableLayout = finder.castView(finder.findRequiredView(source, R.id.amenitiesTableLayout, "field 'amenitiesTableLayout'"), R.id.amenitiesTableLayout, "field 'amenitiesTableLayout'");
    target.amenitiesSection = finder.castView(finder.findRequiredView(source, R.id.amenitiesSection, "field 'amenitiesSection'"), R.id.amenitiesSection, "field 'amenitiesSection'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends SelectAttributesFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference marks this unbinder as used and no longer holds the fragment.
      target = null;
    }

    protected void unbindViews(T target) {
      target.mStatefulGroupView = null;
      target.requiredAttributePlaceholder = null;
      target.optionalAttributePlaceholder = null;
      target.amenitiesTableLayout = null;
      target.amenitiesSection = null;
    }
  }
}
