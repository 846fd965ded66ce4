/*
 * Assigns the progress holder's progressView field from the view with id progressView under a
 * source object, casts it to CircularProgressView, and returns an unbinder that clears the field
 * again.
 */
package sd.aqar.properties.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.aqar.R;

public class PropertyAdapter$ProgressViewHolder$$ViewBinder<T extends PropertyAdapter.ProgressViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ProgressViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView needs the view to exist, so a layout without this id fails here at bind
    // time rather than later at setIndeterminate.
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    return unbinder;
  }

  protected ProgressViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProgressViewHolderUnbinder<T>(target);
  }

  protected static class ProgressViewHolderUnbinder<T extends PropertyAdapter.ProgressViewHolder> implements Unbinder {
    private T target;

    protected ProgressViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.progressView = null;
    }
  }
}
