/*
 * Binds MessagesActivity's view fields and click handlers to the views in its layout, and returns
 * an unbinder that later clears them. bind looks up each required view by id, casts it to the
 * field's type and assigns it. The send and add-media views also get click listeners that call
 * onSendClicked and onAddMediaClicked. The unbinder keeps those two views so it can remove their
 * listeners.
 */
package sd.aqar.chat.messages;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class MessagesActivity$$ViewBinder<T extends MessagesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MessagesActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error.
    target.mStatefulRecyclerView = finder.castView(finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'"), R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
    target.messageEditText = finder.castView(finder.findRequiredView(source, R.id.newMessageEditText, "field 'messageEditText'"), R.id.newMessageEditText, "field 'messageEditText'");
    View view;
    // One lookup serves both the field and the click binding, and the view is kept in the unbinder
    // so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.sendMessageButton, "field 'sendMessageButton' and method 'onSendClicked'");
    target.sendMessageButton = finder.castView(view, R.id.sendMessageButton, "field 'sendMessageButton'");
    unbinder.sendMessageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, which
    // filters out rapid double taps on send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.addMediaImageView, "field 'addMediaImageView' and method 'onAddMediaClicked'");
    target.addMediaImageView = finder.castView(view, R.id.addMediaImageView, "field 'addMediaImageView'");
    unbinder.addMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMediaClicked();
      }
    });
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected MessagesActivityUnbinder<T> createUnbinder(T target) {
    return new MessagesActivityUnbinder<>(target);
  }

  protected static class MessagesActivityUnbinder<T extends MessagesActivity> implements Unbinder {
    private T target;

    View sendMessageView;

    View addMediaView;

    protected MessagesActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException, because target is nulled after the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Listeners are removed along with the fields, so the stored views no longer call back into
     * the activity.
     */
    protected void releaseViews(T target) {
      target.mStatefulRecyclerView = null;

      target.messageEditText = null;

      sendMessageView.setOnClickListener(null);
      target.sendMessageButton = null;

      addMediaView.setOnClickListener(null);
      target.addMediaImageView = null;

      target.toolbar = null;
    }
  }
}
