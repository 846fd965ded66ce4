/*
 * Binds ProfileActivity's view fields from a source through a Finder and wires the floating
 * button's click to onEditClicked. bind returns an unbinder that keeps the button view, so unbind
 * can detach its listener and clear every bound field. unbind may run only once.
 */
package sd.aqar.profile;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class ProfileActivity$$ViewBinder<T extends sd.aqar.profile.ProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProfileActivityUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView fails when the id is absent and castView fails when the view has the wrong
    // type; the quoted string names the field in that failure message.
    target.collapsingToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'"), R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.profileImage = finder.castView(finder.findRequiredView(source, R.id.viewProfileImage, "field 'profileImage'"), R.id.viewProfileImage, "field 'profileImage'");
    target.profileName = finder.castView(finder.findRequiredView(source, R.id.viewProfileName, "field 'profileName'"), R.id.viewProfileName, "field 'profileName'");
    target.profileBio = finder.castView(finder.findRequiredView(source, R.id.viewProfileBio, "field 'profileBio'"), R.id.viewProfileBio, "field 'profileBio'");
    View view;
    // The raw view is held separately because the unbinder needs it later to remove the click
    // listener.
    view = finder.findRequiredView(source, R.id.profileFloatingButton, "field 'profileFloatingButton' and method 'onEditClicked'");
    target.profileFloatingButton = finder.castView(view, R.id.profileFloatingButton, "field 'profileFloatingButton'");
    unbinder.floatingButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onEditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onEditClicked();
      }
    });

    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder subtype.
   */
  protected ProfileActivityUnbinder<T> createUnbinder(T target) {
    return new ProfileActivityUnbinder<T>(target);
  }

  protected static class ProfileActivityUnbinder<T extends sd.aqar.profile.ProfileActivity> implements Unbinder {
    private T target;

    View floatingButtonView;

    protected ProfileActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.collapsingToolbarLayout = null;
      target.toolbar = null;
      target.profileImage = null;
      target.profileName = null;
      target.profileBio = null;
      // The listener is removed through the view kept at bind time, before the field on the
      // activity is cleared.
      floatingButtonView.setOnClickListener(null);
      target.profileFloatingButton = null;
    }
  }
}
