/*
 * Connects a PropertyDetailsActivity to its layout. Each required view is found by id and cast
 * into its field, and the favorite button also gets a click listener that forwards to
 * onFavoriteClicked. The returned unbinder keeps its own reference to that button so it can detach
 * the listener on release, and then nulls every bound field. findRequiredView throws if any id is
 * missing, so the layout, the activity's fields and both methods here must change together.
 */
package sd.aqar.propertydetails;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.relex.circleindicator.CircleIndicator;

import sd.aqar.R;

public class PropertyDetailsActivity$$ViewBinder<T extends sd.aqar.propertydetails.PropertyDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fragmentPlaceholder, "field 'fragmentPlaceholder'");
    target.fragmentPlaceholder = finder.castView(view, R.id.fragmentPlaceholder, "field 'fragmentPlaceholder'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imageSlidingViewGroup, "field 'imageSlidingViewGroup'");
    target.imageSlidingViewGroup = finder.castView(view, R.id.imageSlidingViewGroup, "field 'imageSlidingViewGroup'");
    view = finder.findRequiredView(source, R.id.imagesViewPager, "field 'imagesViewPager'");
    target.imagesViewPager = finder.castView(view, R.id.imagesViewPager, "field 'imagesViewPager'");
    view = finder.findRequiredView(source, R.id.circleIndicatorView, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.circleIndicatorView, "field 'circleIndicator'");
    view = finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    // The description names both the field and the method, so a failure message points at the
    // click binding as well.
    view = finder.findRequiredView(source, R.id.favoriteButton, "field 'favoriteButton' and method 'onFavoriteClicked'");
    target.favoriteButton = finder.castView(view, R.id.favoriteButton, "field 'favoriteButton'");
    // Kept on the unbinder because target.favoriteButton is nulled during release, and the
    // listener still has to be removed from the view.
    unbinder.favoriteView = view;
    // Debounced, so rapid repeated taps on the favorite button are collapsed rather than each one
    // calling onFavoriteClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFavoriteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.viewsCountTextView, "field 'viewsCountTextView'");
    target.viewsCountTextView = finder.castView(view, R.id.viewsCountTextView, "field 'viewsCountTextView'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends sd.aqar.propertydetails.PropertyDetailsActivity> implements Unbinder {
    private T target;

    View favoriteView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind after the target is cleared throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.fragmentPlaceholder = null;
      target.mProgressBar = null;
      target.toolbar = null;
      target.imageSlidingViewGroup = null;
      target.imagesViewPager = null;
      target.circleIndicator = null;
      target.collapsingToolbarLayout = null;
      // The anonymous listener holds the target, so clearing it cuts the link from the button view
      // back to the activity.
      favoriteView.setOnClickListener(null);
      target.favoriteButton = null;
      target.viewsCountTextView = null;
    }
  }
}
