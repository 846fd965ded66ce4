/*
 * Connects a MessageViewHolder's five view fields to the views with matching ids under its item
 * view, and later undoes that. bind looks up each required id, casts the view into its field and
 * returns an unbinder that holds the holder. Calling unbind on that unbinder nulls the same five
 * fields, once.
 */
package sd.aqar.chat.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class MessagesAdapter$MessageViewHolder$$ViewBinder<T extends MessagesAdapter.MessageViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MessageViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an error naming the field when the id is absent, so every layout
    // bound this way must contain all five ids.
    view = finder.findRequiredView(source, R.id.messageTextView, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.messageTextView, "field 'messageTextView'");
    // The field is timeTextView, but the id it is read from is messageTimeTextView.
    view = finder.findRequiredView(source, R.id.messageTimeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.messageTimeTextView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.propertyInfoViewGroup, "field 'propertyInfoViewGroup'");
    target.propertyInfoViewGroup = finder.castView(view, R.id.propertyInfoViewGroup, "field 'propertyInfoViewGroup'");
    view = finder.findRequiredView(source, R.id.messageViewGroup, "field 'messageViewGroup'");
    target.messageViewGroup = finder.castView(view, R.id.messageViewGroup, "field 'messageViewGroup'");
    view = finder.findRequiredView(source, R.id.attachmentImageView, "field 'attachmentImageView'");
    target.attachmentImageView = finder.castView(view, R.id.attachmentImageView, "field 'attachmentImageView'");
    return unbinder;
  }

  protected MessageViewHolderUnbinder<T> createUnbinder(T target) {
    return new MessageViewHolderUnbinder<T>(target);
  }

  protected static class MessageViewHolderUnbinder<T extends MessagesAdapter.MessageViewHolder> implements Unbinder {
    private T target;

    protected MessageViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind is an error rather than a no-op, because target is dropped after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * unbind calls this before forgetting the target, so an override can clear extra fields in the
     * same pass.
     */
    protected void unbindViews(T target) {
      target.messageTextView = null;
      target.timeTextView = null;
      target.propertyInfoViewGroup = null;
      target.messageViewGroup = null;
      target.attachmentImageView = null;
    }
  }
}
