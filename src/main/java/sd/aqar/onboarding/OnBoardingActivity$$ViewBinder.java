/*
 * Wires the on-boarding activity's views and click handlers, and returns an object that later
 * clears them. bind looks up each required view through the Finder, casts it onto the target's
 * fields, and attaches debounced click listeners that call the target's skip, next and language
 * methods. The clicked views are kept on the returned unbinder. unbind may run only once: it nulls
 * the bound fields, detaches the three listeners and then drops the target, so a second call
 * throws IllegalStateException.
 */
package sd.aqar.onboarding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import me.relex.circleindicator.CircleIndicator;

import sd.aqar.R;

public class OnBoardingActivity$$ViewBinder<T extends OnBoardingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.contentView, "field 'contentView'"), R.id.contentView, "field 'contentView'");
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    // One lookup serves both the skipTextView field and its click handler, which is why the
    // description string names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.skipTextView, "field 'skipTextView' and method 'onSkipClicked'");
    target.skipTextView = finder.castView(view, R.id.skipTextView, "field 'skipTextView'");
    // Each clicked view is kept on the unbinder so unbindViews can remove its listener later, even
    // for nextView and languageView, which have no field on the target.
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.nextTextView, "method 'onNextClicked'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.languageTextView, "method 'languageClicked'");
    unbinder.languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.languageClicked();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends OnBoardingActivity> implements Unbinder {
    private T target;

    View skipView;

    View nextView;

    View languageView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, and unbind sets it to null only after
      // unbindViews has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mViewPager = null;
      target.contentView = null;
      target.indicator = null;
      skipView.setOnClickListener(null);
      target.skipTextView = null;
      nextView.setOnClickListener(null);
      languageView.setOnClickListener(null);
    }
  }
}
