/*
 * Connects a conversation row's view holder to the views in its layout. bind finds each of five
 * required views by resource id, casts it to the type of the holder's field and stores it there.
 * It then returns an unbinder that later sets those same five fields to null and refuses a second
 * call.
 */
package sd.aqar.chat.conversations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class ConversationsAdapter$ConversationViewHolder$$ViewBinder<T extends ConversationsAdapter.ConversationViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own clearViews.
    ConversationsAdapter$ConversationViewHolder$$ViewBinder.ConversationViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is absent from the inflated row, and the quoted field name
    // describes the missing binding. The found view is then cast to the field's declared type,
    // ImageView or TextView.
    view = finder.findRequiredView(source, R.id.senderAvatar, "field 'senderAvatarImageView'");
    target.senderAvatarImageView = finder.castView(view, R.id.senderAvatar, "field 'senderAvatarImageView'");
    view = finder.findRequiredView(source, R.id.senderName, "field 'senderNameTextView'");
    target.senderNameTextView = finder.castView(view, R.id.senderName, "field 'senderNameTextView'");
    view = finder.findRequiredView(source, R.id.lastMessage, "field 'lastMessageTextView'");
    target.lastMessageTextView = finder.castView(view, R.id.lastMessage, "field 'lastMessageTextView'");
    view = finder.findRequiredView(source, R.id.updateAtTextView, "field 'updateAtTextView'");
    target.updateAtTextView = finder.castView(view, R.id.updateAtTextView, "field 'updateAtTextView'");
    view = finder.findRequiredView(source, R.id.notificationsCountTextView, "field 'notificationsCountTextView'");
    target.notificationsCountTextView = finder.castView(view, R.id.notificationsCountTextView, "field 'notificationsCountTextView'");
    return unbinder;
  }

  protected ConversationsAdapter$ConversationViewHolder$$ViewBinder.ConversationViewHolderUnbinder<T> createUnbinder(T target) {
    return new ConversationsAdapter$ConversationViewHolder$$ViewBinder.ConversationViewHolderUnbinder<T>(target);
  }

  protected static class ConversationViewHolderUnbinder<T extends ConversationsAdapter.ConversationViewHolder> implements Unbinder {
    private T target;

    protected ConversationViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets, so that the holder keeps no references to the
     * row's views.
     */
    protected void clearViews(T target) {
      target.senderAvatarImageView = null;
      target.senderNameTextView = null;
      target.lastMessageTextView = null;
      target.updateAtTextView = null;
      target.notificationsCountTextView = null;
    }
  }
}
