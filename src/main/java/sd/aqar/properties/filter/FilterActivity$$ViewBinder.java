/*
 * Connects FilterActivity's view fields to the layout views with matching ids, and routes clicks
 * on fifteen of those views to the activity's handler methods. bind asks the ButterKnife Finder
 * for each required view in source, casts it to the field's type and assigns it to the target. For
 * clickable views it also keeps the raw View in the unbinder and attaches a debounced listener
 * that calls the handler on the target. The returned FilterUnbinder holds the target and those
 * views. Its unbind nulls every field and detaches every listener, and throws if it is called a
 * second time.
 */
package sd.aqar.properties.filter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.appyvet.rangebar.RangeBar;

import sd.aqar.R;

/**
 * T is bounded by FilterActivity so that bind can assign the activity's package-private fields and
 * call its click handlers directly, and a subclass of the activity can reuse this binder.
 */
public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ViewBinder<T> {
	/**
	 * Fields are filled in layout-lookup order. The first id that is missing, or whose view cannot
	 * be cast to the field's type, makes the Finder throw, with the quoted description in the
	 * message. Fields assigned before that point stay set, and no unbinder is returned.
	 */
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		// Created before any lookup so that each clickable view can be recorded on the unbinder
		// right after it is found.
		FilterUnbinder<T> unbinder = createUnbinder(target);
		// Scratch holder, reused for every view that needs both a field assignment and a listener,
		// because that view is used three times: cast, recorded and given a listener.
		View view;
		target.categorySpinner = finder.castView(finder.findRequiredView(source, R.id.categorySpinner, "field 'categorySpinner'"), R.id.categorySpinner, "field 'categorySpinner'");
		target.offerTypeSpinner = finder.castView(finder.findRequiredView(source, R.id.offerTypeSpinner, "field 'offerTypeSpinner'"), R.id.offerTypeSpinner, "field 'offerTypeSpinner'");
		target.statesSpinner = finder.castView(finder.findRequiredView(source, R.id.statesSpinner, "field 'statesSpinner'"), R.id.statesSpinner, "field 'statesSpinner'");
		target.citiesSpinner = finder.castView(finder.findRequiredView(source, R.id.citiesSpinner, "field 'citiesSpinner'"), R.id.citiesSpinner, "field 'citiesSpinner'");
		target.neighborhoodsSpinner = finder.castView(finder.findRequiredView(source, R.id.neighborhoodsSpinner, "field 'neighborhoodsSpinner'"), R.id.neighborhoodsSpinner, "field 'neighborhoodsSpinner'");
		target.blocksSpinner = finder.castView(finder.findRequiredView(source, R.id.blocksSpinner, "field 'blocksSpinner'"), R.id.blocksSpinner, "field 'blocksSpinner'");
		// The description names both the field and the handler method, so a missing-view error
		// points at both uses of the id.
		view = finder.findRequiredView(source, R.id.allRadioButton, "field 'allRadioButton' and method 'onAllSizeClicked'");
		target.allRadioButton = finder.castView(view, R.id.allRadioButton, "field 'allRadioButton'");
		// Kept in the unbinder rather than read back from the target field, so unbind can still
		// reach the view to clear its listener even though it also nulls the field.
		unbinder.allSizeView = view;
		// ButterKnife's debouncing listener drops a click that arrives while a previous debounced
		// click is still queued on the main thread. A quick double tap therefore calls the handler
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// target is the final parameter captured by the listener, so the listener keeps
				// the activity reachable until unbind removes it.
				target.onAllSizeClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.firstRadioButton, "field 'firstRadioButton' and method 'onFirstSizeClicked'");
		target.firstRadioButton = finder.castView(view, R.id.firstRadioButton, "field 'firstRadioButton'");
		unbinder.firstSizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFirstSizeClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.secondRadioButton, "field 'secondRadioButton' and method 'onSecondSizeClicked'");
		target.secondRadioButton = finder.castView(view, R.id.secondRadioButton, "field 'secondRadioButton'");
		unbinder.secondSizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSecondSizeClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.thirdRadioButton, "field 'thirdRadioButton' and method 'onThirdSizeClicked'");
		target.thirdRadioButton = finder.castView(view, R.id.thirdRadioButton, "field 'thirdRadioButton'");
		unbinder.thirdSizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onThirdSizeClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.forthRadioButton, "field 'forthRadioButton' and method 'onForthSizeClicked'");
		target.forthRadioButton = finder.castView(view, R.id.forthRadioButton, "field 'forthRadioButton'");
		unbinder.forthSizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onForthSizeClicked();
			}
		});
		// Price radio buttons are wired the same way as the size buttons. Which one ends up
		// checked is decided in the activity and its presenter, not here.
		view = finder.findRequiredView(source, R.id.allPricesRadioButton, "field 'allPricesRadioButton' and method 'onAllPricesClicked'");
		target.allPricesRadioButton = finder.castView(view, R.id.allPricesRadioButton, "field 'allPricesRadioButton'");
		unbinder.allPricesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAllPricesClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.priceRadioButton, "field 'priceRadioButton' and method 'onPriceClicked'");
		target.priceRadioButton = finder.castView(view, R.id.priceRadioButton, "field 'priceRadioButton'");
		unbinder.priceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPriceClicked();
			}
		});
		// The two price fields get no listener here. The activity attaches its own text watchers
		// to them after binding.
		target.fromPriceEditText = finder.castView(finder.findRequiredView(source, R.id.fromPriceEditText, "field 'fromPriceEditText'"), R.id.fromPriceEditText, "field 'fromPriceEditText'");
		target.toPriceEditText = finder.castView(finder.findRequiredView(source, R.id.toPriceEditText, "field 'toPriceEditText'"), R.id.toPriceEditText, "field 'toPriceEditText'");
		target.roomsCountViewGroup = finder.castView(finder.findRequiredView(source, R.id.roomsCountViewGroup, "field 'roomsCountViewGroup'"), R.id.roomsCountViewGroup, "field 'roomsCountViewGroup'");
		target.toiletsCountViewGroup = finder.castView(finder.findRequiredView(source, R.id.toiletsCountViewGroup, "field 'toiletsCountViewGroup'"), R.id.toiletsCountViewGroup, "field 'toiletsCountViewGroup'");
		target.roomsCountRangeBar = finder.castView(finder.findRequiredView(source, R.id.roomsCountRangeBar, "field 'roomsCountRangeBar'"), R.id.roomsCountRangeBar, "field 'roomsCountRangeBar'");
		target.toiletsCountRangeBar = finder.castView(finder.findRequiredView(source, R.id.toiletsCountRangeBar, "field 'toiletsCountRangeBar'"), R.id.toiletsCountRangeBar, "field 'toiletsCountRangeBar'");
		// Apply and Cancel each get a debounced listener like the radio buttons, so a double tap
		// on Apply calls onApplyClicked once.
		view = finder.findRequiredView(source, R.id.applyTextView, "field 'applyTextView' and method 'onApplyClicked'");
		target.applyTextView = finder.castView(view, R.id.applyTextView, "field 'applyTextView'");
		unbinder.applyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onApplyClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.cancelTextView, "field 'cancelTextView' and method 'onCancelClicked'");
		target.cancelTextView = finder.castView(view, R.id.cancelTextView, "field 'cancelTextView'");
		unbinder.cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCancelClicked();
			}
		});
		// Plain view references with no listener, looked up in the same required-view manner.
		target.controlsViewGroup = finder.castView(finder.findRequiredView(source, R.id.controlsViewGroup, "field 'controlsViewGroup'"), R.id.controlsViewGroup, "field 'controlsViewGroup'");
		target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.rootView = finder.castView(finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
		target.propertyAddressCardView = finder.castView(finder.findRequiredView(source, R.id.propertyAddressCardView, "field 'propertyAddressCardView'"), R.id.propertyAddressCardView, "field 'propertyAddressCardView'");
		// Each collapsible section has three views: a clickable header group, bound with a
		// listener, and a content group and an arrow image, bound as fields only. The same trio
		// repeats for address, size, price, rooms and toilets.
		view = finder.findRequiredView(source, R.id.propertyCategoryViewGroup, "field 'propertyCategoryViewGroup' and method 'onPropertyCategoryClicked'");
		target.propertyCategoryViewGroup = finder.castView(view, R.id.propertyCategoryViewGroup, "field 'propertyCategoryViewGroup'");
		unbinder.propertyCategoryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPropertyCategoryClicked();
			}
		});
		target.propertyCategoryContentViewGroup = finder.castView(finder.findRequiredView(source, R.id.propertyCategoryContentViewGroup, "field 'propertyCategoryContentViewGroup'"), R.id.propertyCategoryContentViewGroup, "field 'propertyCategoryContentViewGroup'");
		target.propertyCategoryArrowImageView = finder.castView(finder.findRequiredView(source, R.id.propertyCategoryArrowImageView, "field 'propertyCategoryArrowImageView'"), R.id.propertyCategoryArrowImageView, "field 'propertyCategoryArrowImageView'");
		view = finder.findRequiredView(source, R.id.propertyAddressViewGroup, "field 'propertyAddressViewGroup' and method 'onPropertyAddressClicked'");
		target.propertyAddressViewGroup = finder.castView(view, R.id.propertyAddressViewGroup, "field 'propertyAddressViewGroup'");
		unbinder.propertyAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPropertyAddressClicked();
			}
		});
		target.propertyAddressContentViewGroup = finder.castView(finder.findRequiredView(source, R.id.propertyAddressContentViewGroup, "field 'propertyAddressContentViewGroup'"), R.id.propertyAddressContentViewGroup, "field 'propertyAddressContentViewGroup'");
		target.propertyAddressArrowImageView = finder.castView(finder.findRequiredView(source, R.id.propertyAddressArrowImageView, "field 'propertyAddressArrowImageView'"), R.id.propertyAddressArrowImageView, "field 'propertyAddressArrowImageView'");
		view = finder.findRequiredView(source, R.id.propertySizeViewGroup, "field 'propertySizeViewGroup' and method 'onPropertySizeClicked'");
		target.propertySizeViewGroup = finder.castView(view, R.id.propertySizeViewGroup, "field 'propertySizeViewGroup'");
		unbinder.propertySizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPropertySizeClicked();
			}
		});
		target.propertySizeContentViewGroup = finder.castView(finder.findRequiredView(source, R.id.propertySizeContentViewGroup, "field 'propertySizeContentViewGroup'"), R.id.propertySizeContentViewGroup, "field 'propertySizeContentViewGroup'");
		target.propertySizeArrowImageView = finder.castView(finder.findRequiredView(source, R.id.propertySizeArrowImageView, "field 'propertySizeArrowImageView'"), R.id.propertySizeArrowImageView, "field 'propertySizeArrowImageView'");
		view = finder.findRequiredView(source, R.id.propertyPriceViewGroup, "field 'propertyPriceViewGroup' and method 'onPropertyPriceClicked'");
		target.propertyPriceViewGroup = finder.castView(view, R.id.propertyPriceViewGroup, "field 'propertyPriceViewGroup'");
		unbinder.propertyPriceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPropertyPriceClicked();
			}
		});
		target.propertyPriceContentViewGroup = finder.castView(finder.findRequiredView(source, R.id.propertyPriceContentViewGroup, "field 'propertyPriceContentViewGroup'"), R.id.propertyPriceContentViewGroup, "field 'propertyPriceContentViewGroup'");
		target.propertyPriceArrowImageView = finder.castView(finder.findRequiredView(source, R.id.propertyPriceArrowImageView, "field 'propertyPriceArrowImageView'"), R.id.propertyPriceArrowImageView, "field 'propertyPriceArrowImageView'");
		view = finder.findRequiredView(source, R.id.propertyRoomsViewGroup, "field 'propertyRoomsViewGroup' and method 'onPropertyRoomsClicked'");
		target.propertyRoomsViewGroup = finder.castView(view, R.id.propertyRoomsViewGroup, "field 'propertyRoomsViewGroup'");
		unbinder.propertyRoomsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPropertyRoomsClicked();
			}
		});
		target.propertyRoomsContentViewGroup = finder.castView(finder.findRequiredView(source, R.id.propertyRoomsContentViewGroup, "field 'propertyRoomsContentViewGroup'"), R.id.propertyRoomsContentViewGroup, "field 'propertyRoomsContentViewGroup'");
		target.propertyRoomsArrowImageView = finder.castView(finder.findRequiredView(source, R.id.propertyRoomsArrowImageView, "field 'propertyRoomsArrowImageView'"), R.id.propertyRoomsArrowImageView, "field 'propertyRoomsArrowImageView'");
		view = finder.findRequiredView(source, R.id.propertyToiletsViewGroup, "field 'propertyToiletsViewGroup' and method 'onPropertyToiletsClicked'");
		target.propertyToiletsViewGroup = finder.castView(view, R.id.propertyToiletsViewGroup, "field 'propertyToiletsViewGroup'");
		unbinder.propertyToiletsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPropertyToiletsClicked();
			}
		});
		target.propertyToiletsContentViewGroup = finder.castView(finder.findRequiredView(source, R.id.propertyToiletsContentViewGroup, "field 'propertyToiletsContentViewGroup'"), R.id.propertyToiletsContentViewGroup, "field 'propertyToiletsContentViewGroup'");
		target.propertyToiletsArrowImageView = finder.castView(finder.findRequiredView(source, R.id.propertyToiletsArrowImageView, "field 'propertyToiletsArrowImageView'"), R.id.propertyToiletsArrowImageView, "field 'propertyToiletsArrowImageView'");
		// The caller must keep this object to release the bindings later; dropping it leaves the
		// listeners attached and the activity referenced by them.
		return unbinder;
	}

	/**
	 * Override point for a subclass of this binder that needs an unbinder subclass with more views
	 * to clear. The base version just wraps the target.
	 */
	protected FilterUnbinder<T> createUnbinder(T target) {
		return new FilterUnbinder<>(target);
	}

	/**
	 * Static nested class, so it holds no reference to the binder instance, only to the target and
	 * the recorded views.
	 */
	protected static class FilterUnbinder<T extends FilterActivity> implements Unbinder {
		/**
		 * Non-null from construction until the first unbind; null afterwards, which is how a
		 * repeated unbind is detected.
		 */
		private T target;

		/**
		 * Package-private so bind can fill them directly. Each is set exactly once during bind,
		 * before the unbinder is returned.
		 */
		View allSizeView;
		View firstSizeView;
		View secondSizeView;
		View thirdSizeView;
		View forthSizeView;
		View allPricesView;
		View priceView;
		View applyView;
		View cancelView;
		View propertyCategoryView;
		View propertyAddressView;
		View propertySizeView;
		View propertyPriceView;
		View propertyRoomsView;
		View propertyToiletsView;

		protected FilterUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Final so subclasses cannot skip the guard. They extend unbindViews instead.
		 */
		@Override
		public final void unbind() {
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			// Called before target is cleared because unbindViews needs the reference to null the
			// activity's fields.
			unbindViews(target);

			target = null;
		}

		/**
		 * Mirrors bind: plain fields are nulled, and clickable views first lose their listener.
		 * The order inside each pair does not matter because the listener is removed through the
		 * recorded View, not through the field.
		 */
		protected void unbindViews(T target) {
			target.categorySpinner = null;
			target.offerTypeSpinner = null;
			target.statesSpinner = null;
			target.citiesSpinner = null;
			target.neighborhoodsSpinner = null;
			target.blocksSpinner = null;
			// Clearing the listener drops the anonymous listener that captured target, so the view
			// no longer keeps the activity reachable.
			allSizeView.setOnClickListener(null);
			target.allRadioButton = null;
			firstSizeView.setOnClickListener(null);
			target.firstRadioButton = null;
			secondSizeView.setOnClickListener(null);
			target.secondRadioButton = null;
			thirdSizeView.setOnClickListener(null);
			target.thirdRadioButton = null;
			forthSizeView.setOnClickListener(null);
			target.forthRadioButton = null;
			allPricesView.setOnClickListener(null);
			target.allPricesRadioButton = null;
			priceView.setOnClickListener(null);
			target.priceRadioButton = null;
			target.fromPriceEditText = null;
			target.toPriceEditText = null;
			target.roomsCountViewGroup = null;
			target.toiletsCountViewGroup = null;
			target.roomsCountRangeBar = null;
			target.toiletsCountRangeBar = null;
			applyView.setOnClickListener(null);
			target.applyTextView = null;
			cancelView.setOnClickListener(null);
			target.cancelTextView = null;
			target.controlsViewGroup = null;
			target.toolbar = null;
			target.rootView = null;
			target.propertyAddressCardView = null;
			propertyCategoryView.setOnClickListener(null);
			target.propertyCategoryViewGroup = null;
			target.propertyCategoryContentViewGroup = null;
			target.propertyCategoryArrowImageView = null;
			propertyAddressView.setOnClickListener(null);
			target.propertyAddressViewGroup = null;
			target.propertyAddressContentViewGroup = null;
			target.propertyAddressArrowImageView = null;
			propertySizeView.setOnClickListener(null);
			target.propertySizeViewGroup = null;
			target.propertySizeContentViewGroup = null;
			target.propertySizeArrowImageView = null;
			propertyPriceView.setOnClickListener(null);
			target.propertyPriceViewGroup = null;
			target.propertyPriceContentViewGroup = null;
			target.propertyPriceArrowImageView = null;
			propertyRoomsView.setOnClickListener(null);
			target.propertyRoomsViewGroup = null;
			target.propertyRoomsContentViewGroup = null;
			target.propertyRoomsArrowImageView = null;
			propertyToiletsView.setOnClickListener(null);
			target.propertyToiletsViewGroup = null;
			target.propertyToiletsContentViewGroup = null;
			target.propertyToiletsArrowImageView = null;
		}
	}
}
