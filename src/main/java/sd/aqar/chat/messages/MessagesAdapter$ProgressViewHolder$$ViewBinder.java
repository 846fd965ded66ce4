/*
 * Binds a ProgressViewHolder's progressView field to the view with id progressView. It returns an
 * unbinder that clears that field on its one allowed unbind call.
 */
package sd.aqar.chat.messages;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.aqar.R;

public class MessagesAdapter$ProgressViewHolder$$ViewBinder<T extends MessagesAdapter.ProgressViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ProgressViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the inflated layout has no progressView id, this lookup throws instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    return unbinder;
  }

  protected ProgressViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProgressViewHolderUnbinder<T>(target);
  }

  protected static class ProgressViewHolderUnbinder<T extends MessagesAdapter.ProgressViewHolder> implements Unbinder {
    private T target;

    protected ProgressViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once the target is cleared, any further unbind throws, so each binding can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.progressView = null;
    }
  }
}
