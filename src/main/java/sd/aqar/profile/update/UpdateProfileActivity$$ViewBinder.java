/*
 * Binds UpdateProfileActivity's annotated fields to views in its layout by id and wires three
 * clicks to activity methods. The returned unbinder keeps the clicked views so that a later unbind
 * can null the fields and remove those listeners. Every lookup is required, so a layout missing
 * any of these ids fails at bind time and not at first use.
 */
package sd.aqar.profile.update;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class UpdateProfileActivity$$ViewBinder<T extends sd.aqar.profile.update.UpdateProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that the click views can be recorded on it as they are found.
    ProfileUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the description string becomes part of
    // that error message; castView checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.userNameWrapper, "field 'userNameWrapper'");
    target.userNameWrapper = finder.castView(view, R.id.userNameWrapper, "field 'userNameWrapper'");
    view = finder.findRequiredView(source, R.id.userNameEditText, "field 'userNameEditText'");
    target.userNameEditText = finder.castView(view, R.id.userNameEditText, "field 'userNameEditText'");
    view = finder.findRequiredView(source, R.id.bioEditText, "field 'bioEditText'");
    target.bioEditText = finder.castView(view, R.id.bioEditText, "field 'bioEditText'");
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    // The mobile text view is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.mobileTextView, "field 'mobileTextView' and method 'editMobile'");
    target.mobileTextView = finder.castView(view, R.id.mobileTextView, "field 'mobileTextView'");
    // The view is kept on the unbinder because the target field is nulled during unbind, and the
    // listener could not be reached through it afterwards.
    unbinder.mobileTextViewClick = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls editMobile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editMobile();
      }
    });
    view = finder.findRequiredView(source, R.id.editProfileImage, "field 'editProfileImage'");
    target.editProfileImage = finder.castView(view, R.id.editProfileImage, "field 'editProfileImage'");
    // The avatar button has no field on the activity; it is looked up only to attach its click
    // handler.
    view = finder.findRequiredView(source, R.id.editAvatarButton, "method 'editAvatar'");
    unbinder.editAvatarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.saveUpdateUser, "method 'saveClicked'");
    unbinder.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder type.
   */
  protected ProfileUnbinder<T> createUnbinder(T target) {
    return new ProfileUnbinder<T>(target);
  }

  protected static class ProfileUnbinder<T extends sd.aqar.profile.update.UpdateProfileActivity> implements Unbinder {
    private T target;

    View mobileTextViewClick;

    View editAvatarButton;

    View saveButton;

    protected ProfileUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, and fields are nulled on the
     * target given here.
     */
    protected void unbindViews(T target) {
      target.toolbar = null;
      target.userNameWrapper = null;
      target.userNameEditText = null;
      target.bioEditText = null;
      target.emailEditText = null;
      mobileTextViewClick.setOnClickListener(null);
      target.mobileTextView = null;
      target.editProfileImage = null;
      editAvatarButton.setOnClickListener(null);
      saveButton.setOnClickListener(null);
    }
  }
}
