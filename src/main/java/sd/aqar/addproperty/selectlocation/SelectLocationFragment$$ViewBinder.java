/*
 * Binds the location-selection fragment's layout views into the fragment's fields and connects the
 * hide-location checkbox click to the fragment's handler. bind looks up each view by id through
 * the Finder and casts it to the field's type. It returns an unbinder that remembers the checkbox
 * so its listener can be removed later. That unbinder nulls every bound field once, and a second
 * unbind call throws because its fragment reference has already been cleared.
 */
package sd.aqar.addproperty.selectlocation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class SelectLocationFragment$$ViewBinder<T extends SelectLocationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the checkbox view can be recorded in it while
    // binding.
    SelectLocationFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    target.addressEditText =  finder.castView(finder.findRequiredView(source, R.id.addressEditText, "field 'addressEditText'"), R.id.addressEditText, "field 'addressEditText'");
    target.addressHintTextView =  finder.castView(finder.findRequiredView(source, R.id.addressHintTextView, "field 'addressHintTextView'"), R.id.addressHintTextView, "field 'addressHintTextView'");
    // The checkbox is looked up once into a local because it is both a bound field and the click
    // source; the description names both, so a missing-id error points at each use.
    view =  finder.findRequiredView(source, R.id.hideLocationCheckBox, "field 'hideLocationCheckBox' and method 'onLocationCheckBoxClicked'");
    target.hideLocationCheckBox =  finder.castView(view, R.id.hideLocationCheckBox, "field 'hideLocationCheckBox'");
    // Recorded so releaseViews can detach the click listener from this exact view.
    unbinder.clickTarget = view;
    // The debouncing listener drops rapid repeated clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationCheckBoxClicked();
      }
    });
    target.mapFrameLayout =  finder.castView(finder.findRequiredView(source, R.id.mapFrameLayout, "field 'mapFrameLayout'"), R.id.mapFrameLayout, "field 'mapFrameLayout'");
    target.statesSpinner =  finder.castView(finder.findRequiredView(source, R.id.statesSpinner, "field 'statesSpinner'"), R.id.statesSpinner, "field 'statesSpinner'");
    target.citiesSpinner =  finder.castView(finder.findRequiredView(source, R.id.citiesSpinner, "field 'citiesSpinner'"), R.id.citiesSpinner, "field 'citiesSpinner'");
    target.autoCompleteNeighborhood =  finder.castView(finder.findRequiredView(source, R.id.autoCompleteNeighborhood, "field 'autoCompleteNeighborhood'"), R.id.autoCompleteNeighborhood, "field 'autoCompleteNeighborhood'");
    target.autoCompleteBlock =  finder.castView(finder.findRequiredView(source, R.id.autoCompleteBlock, "field 'autoCompleteBlock'"), R.id.autoCompleteBlock, "field 'autoCompleteBlock'");
    target.fullAddressViewGroup =  finder.castView(finder.findRequiredView(source, R.id.fullAddressViewGroup, "field 'fullAddressViewGroup'"), R.id.fullAddressViewGroup, "field 'fullAddressViewGroup'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder subclass that releases additional views.
   */
  protected SelectLocationFragmentUnbinder<T> createUnbinder(T target) {
    return new SelectLocationFragmentUnbinder<T>(target);
  }

  protected static class SelectLocationFragmentUnbinder<T extends SelectLocationFragment> implements Unbinder {
    private T fragment;
    View clickTarget;

    protected SelectLocationFragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // A null fragment marks an unbinder that has already run, so a double unbind fails
      // immediately instead of touching a released fragment.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(fragment);
      fragment = null;
    }

    protected void releaseViews(T fragment) {
      fragment.addressEditText = null;
      fragment.addressHintTextView = null;
      // clickTarget is only set by bind, so releasing relies on bind having completed with this
      // unbinder.
      clickTarget.setOnClickListener(null);
      fragment.hideLocationCheckBox = null;
      fragment.mapFrameLayout = null;
      fragment.statesSpinner = null;
      fragment.citiesSpinner = null;
      fragment.autoCompleteNeighborhood = null;
      fragment.autoCompleteBlock = null;
      fragment.fullAddressViewGroup = null;
    }
  }
}
