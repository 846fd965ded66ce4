/*
 * Binds the pager fragment's mViewPager field to the R.id.viewPager view found in the given
 * source, and returns an unbinder that clears that field again. The unbinder works once; a second
 * unbind throws IllegalStateException.
 */
package sd.aqar.properties.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class PropertyViewPagerFragment$$ViewBinder<T extends PropertyViewPagerFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		FragmentUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Fails when the layout lacks this id, naming the field in the error.
		view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
		target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
		return unbinder;
	}

	protected FragmentUnbinder<T> createUnbinder(T target) {
		return new FragmentUnbinder<T>(target);
	}

	protected static class FragmentUnbinder<T extends PropertyViewPagerFragment> implements Unbinder {
		private T target;

		protected FragmentUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearViews(target);
			// Dropping the target marks the bindings as cleared for the check above.
			target = null;
		}

		protected void clearViews(T target) {
			target.mViewPager = null;
		}
	}
}
