/*
 * Binds the map fragment's views from its inflated layout. Each view is looked up by id as a
 * required view, cast, and stored in the matching field of the target. The map type icon also gets
 * a debounced click listener that calls onMapTypeViewClicked. bind returns a FragmentUnbinder that
 * keeps that icon view, so unbind can remove its listener and null every bound field; unbind may
 * be called only once.
 */
package sd.aqar.properties.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class PropertyMapFragment$$ViewBinder<T extends sd.aqar.properties.map.PropertyMapFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    sd.aqar.properties.map.PropertyMapFragment$$ViewBinder.FragmentUnbinder<T> unbinder =
        createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.mapViewGroup, "field 'mapViewGroup'");
    target.mapViewGroup = finder.castView(view, R.id.mapViewGroup, "field 'mapViewGroup'");
    view = finder.findRequiredView(source, R.id.zoomMessageTextView, "field 'zoomMessageTextView'");
    target.zoomMessageTextView =
        finder.castView(view, R.id.zoomMessageTextView, "field 'zoomMessageTextView'");
    view = finder.findRequiredView(source, R.id.mapTypeImageView,
        "field 'mapTypeImageView' and method 'onMapTypeViewClicked'");
    target.mapTypeImageView =
        finder.castView(view, R.id.mapTypeImageView, "field 'mapTypeImageView'");
    // The unbinder keeps its own reference to the view because the click listener belongs to the
    // view, and it must still be reachable when the target's field is cleared.
    unbinder.mapTypeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapTypeViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.mapTypeViewGroup, "field 'mapTypeViewGroup'");
    target.mapTypeViewGroup =
        finder.castView(view, R.id.mapTypeViewGroup, "field 'mapTypeViewGroup'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    // The field progressFilterName is filled from the view with id filterNameTextView; the names
    // differ.
    view = finder.findRequiredView(source, R.id.filterNameTextView, "field 'progressFilterName'");
    target.progressFilterName =
        finder.castView(view, R.id.filterNameTextView, "field 'progressFilterName'");
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can return its own unbinder type.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends sd.aqar.properties.map.PropertyMapFragment>
      implements Unbinder {
    private T target;

    View mapTypeImageView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mapViewGroup = null;
      target.zoomMessageTextView = null;
      // The listener is detached before the target's field is cleared, using the unbinder's stored
      // view.
      mapTypeImageView.setOnClickListener(null);
      target.mapTypeImageView = null;
      target.mapTypeViewGroup = null;
      target.progressView = null;
      target.progressFilterName = null;
    }
  }
}
