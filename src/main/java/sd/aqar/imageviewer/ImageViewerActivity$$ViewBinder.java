/*
 * Looks up the required contentView view in the given source, casts it and stores it on the
 * activity, then returns an unbinder holding that activity. Calling unbind nulls the field and
 * drops the held reference, so each bind result can be unbound only once.
 */
package sd.aqar.imageviewer;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class ImageViewerActivity$$ViewBinder<T extends ImageViewerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ImageViewerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
    return unbinder;
  }

  protected ImageViewerUnbinder<T> createUnbinder(T target) {
    return new ImageViewerUnbinder<T>(target);
  }

  protected static class ImageViewerUnbinder<T extends ImageViewerActivity> implements Unbinder {
    private T target;

    protected ImageViewerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is set to null after clearing, this check is what makes a second unbind
      // fail rather than clear the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.contentView = null;
    }
  }
}
