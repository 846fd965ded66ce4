/*
 * Assigns MainActivity's six view fields from the inflated layout and clears them again. bind
 * looks up each id through the Finder, casts the view to the field's type and stores it on the
 * activity, then returns a ViewUnbinder tied to that activity. Its unbind nulls the same six
 * fields and drops its target, so it can run only once.
 */
package sd.aqar.properties;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import sd.aqar.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: when the id is absent from the layout the bind fails, and the quoted field
    // name tells which field caused the error.
    view = finder.findRequiredView(source, R.id.parentView, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parentView, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.navigationView, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.navigationView, "field 'mNavigationView'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.bottomNavigation, "field 'bottomNavigation'");
    target.bottomNavigation = finder.castView(view, R.id.bottomNavigation, "field 'bottomNavigation'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws here instead of clearing the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.parentView = null;
      target.toolbar = null;
      target.mDrawerLayout = null;
      target.mNavigationView = null;
      target.tabLayout = null;
      target.bottomNavigation = null;
    }
  }
}
