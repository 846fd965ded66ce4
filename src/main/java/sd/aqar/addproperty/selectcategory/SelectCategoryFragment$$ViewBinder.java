/*
 * Connects the category screen to its layout. bind finds the offer-type radio group and the
 * stateful list by id, casts each to its field type and stores it on the fragment. It returns an
 * unbinder whose clearViews nulls both fields.
 */
package sd.aqar.addproperty.selectcategory;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class SelectCategoryFragment$$ViewBinder<T extends SelectCategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.offerTypeRadioGroup, "field 'offerTypeRadioGroup'");
    target.offerTypeRadioGroup = finder.castView(view, R.id.offerTypeRadioGroup, "field 'offerTypeRadioGroup'");
    view = finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    target.mStatefulRecyclerView = finder.castView(view, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return a different unbinder; bind uses whatever it returns.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends SelectCategoryFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Only the first unbind clears the fields; after that the target is null and any further
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.offerTypeRadioGroup = null;
      target.mStatefulRecyclerView = null;
    }
  }
}
