/*
 * Binds the CircularProgressView of the adapter's loading row into ProgressViewHolder.progressView
 * by id, and returns an Unbinder that sets it back to null. The lookup fails with the quoted field
 * description if the layout lacks that id. unbind may run only once, since it drops its target and
 * throws on a second call.
 */
package sd.aqar.mobilecodes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.aqar.R;

public class MobileCodesAdapter$ProgressViewHolder$$ViewBinder<T extends MobileCodesAdapter.ProgressViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ProgressViewHolderUnbinder<T> viewBinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    return viewBinder;
  }

  /**
   * Hook for subclasses that need a different unbinder.
   */
  protected ProgressViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProgressViewHolderUnbinder<>(target);
  }

  protected static class ProgressViewHolderUnbinder<T extends MobileCodesAdapter.ProgressViewHolder> implements Unbinder {
    private T target;

    protected ProgressViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.progressView = null;
    }
  }
}
