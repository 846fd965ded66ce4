/*
 * Wires the three annotated views of a MapDetailsActivity by looking up each id in the source and
 * casting the view into the matching field. It then hands back an unbinder that later nulls those
 * same fields. findRequiredView fails as soon as an id is absent from the layout, so the layout
 * and this field list must change together.
 */
package sd.aqar.propertydetails;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class MapDetailsActivity$$ViewBinder<T extends sd.aqar.propertydetails.MapDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mapTypeViewGroup, "field 'mapTypeViewGroup'");
    target.mapTypeViewGroup = finder.castView(view, R.id.mapTypeViewGroup, "field 'mapTypeViewGroup'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.detailsMapTypeImageView, "field 'mapTypeImageView'");
    target.mapTypeImageView = finder.castView(view, R.id.detailsMapTypeImageView, "field 'mapTypeImageView'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends sd.aqar.propertydetails.MapDetailsActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: the target is cleared after the first call, so a second call hits
      // this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Every field assigned in bind must be listed here, or the activity keeps a reference to a
      // detached view.
      target.mapTypeViewGroup = null;
      target.toolbar = null;
      target.mapTypeImageView = null;
    }
  }
}
