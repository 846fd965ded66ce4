/*
 * Property search filter screen. It shows collapsible sections for category, address, size, price,
 * rooms and toilets, turns each user action into a call on the injected FilterPresenter, and
 * implements FilterView so the presenter can push selections, location lists and visibility
 * changes back. onCreate sets up window transitions, binds views, injects dependencies, wires the
 * spinners, range bars and price text watchers, then passes the incoming FilterInput and a
 * remote-config flag to presenter.loadFilter. The location spinners get adapters only when the
 * presenter calls the show methods, and the update methods reuse those adapters. Apply collects
 * the price range, hands it to the presenter and lets it run the filter, which ends in
 * openResults.
 */
package sd.aqar.properties.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appyvet.rangebar.RangeBar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import sd.aqar.R;
import sd.aqar.app.AqarApp;
import sd.aqar.addproperty.selectlocation.BlocksAutoCompleteAdapter;
import sd.aqar.addproperty.selectlocation.CitiesSpinnerAdapter;
import sd.aqar.addproperty.selectlocation.NeighborhoodsAutoCompleteAdapter;
import sd.aqar.addproperty.selectlocation.StatesSpinnerAdapter;
import sd.aqar.commons.BaseActivity;
import sd.aqar.commons.ViewAnimations;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.properties.filter.injection.DaggerFilterComponent;
import sd.aqar.properties.filter.injection.FilterModule;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.util.LocaleManager;

public class FilterActivity extends BaseActivity implements FilterView {

	/**
	 * Bound fields are package-private rather than private because FilterActivity$$ViewBinder
	 * assigns them directly. All of them are null before ButterKnife.bind and after unbind.
	 */
	@BindView(R.id.categorySpinner)
	Spinner categorySpinner;

	@BindView(R.id.offerTypeSpinner)
	Spinner offerTypeSpinner;

	@BindView(R.id.statesSpinner)
	Spinner statesSpinner;

	@BindView(R.id.citiesSpinner)
	Spinner citiesSpinner;

	@BindView(R.id.neighborhoodsSpinner)
	Spinner neighborhoodsSpinner;

	@BindView(R.id.blocksSpinner)
	Spinner blocksSpinner;

	@BindView(R.id.allRadioButton)
	RadioButton allRadioButton;

	@BindView(R.id.firstRadioButton)
	RadioButton firstRadioButton;

	@BindView(R.id.secondRadioButton)
	RadioButton secondRadioButton;

	@BindView(R.id.thirdRadioButton)
	RadioButton thirdRadioButton;

	@BindView(R.id.forthRadioButton)
	RadioButton forthRadioButton;

	@BindView(R.id.allPricesRadioButton)
	RadioButton allPricesRadioButton;

	@BindView(R.id.priceRadioButton)
	RadioButton priceRadioButton;

	@BindView(R.id.fromPriceEditText)
	EditText fromPriceEditText;

	@BindView(R.id.toPriceEditText)
	EditText toPriceEditText;

	@BindView(R.id.roomsCountViewGroup)
	ViewGroup roomsCountViewGroup;

	@BindView(R.id.toiletsCountViewGroup)
	ViewGroup toiletsCountViewGroup;

	@BindView(R.id.roomsCountRangeBar)
	RangeBar roomsCountRangeBar;

	@BindView(R.id.toiletsCountRangeBar)
	RangeBar toiletsCountRangeBar;

	@BindView(R.id.applyTextView)
	TextView applyTextView;

	@BindView(R.id.cancelTextView)
	TextView cancelTextView;

	@BindView(R.id.controlsViewGroup)
	ViewGroup controlsViewGroup;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.rootView)
	ViewGroup rootView;

	@BindView(R.id.propertyAddressCardView)
	ViewGroup propertyAddressCardView;

	@BindView(R.id.propertyCategoryViewGroup)
	ViewGroup propertyCategoryViewGroup;

	@BindView(R.id.propertyCategoryContentViewGroup)
	ViewGroup propertyCategoryContentViewGroup;

	@BindView(R.id.propertyCategoryArrowImageView)
	ImageView propertyCategoryArrowImageView;

	@BindView(R.id.propertyAddressViewGroup)
	ViewGroup propertyAddressViewGroup;

	@BindView(R.id.propertyAddressContentViewGroup)
	ViewGroup propertyAddressContentViewGroup;

	@BindView(R.id.propertyAddressArrowImageView)
	ImageView propertyAddressArrowImageView;

	@BindView(R.id.propertySizeViewGroup)
	ViewGroup propertySizeViewGroup;

	@BindView(R.id.propertySizeContentViewGroup)
	ViewGroup propertySizeContentViewGroup;

	@BindView(R.id.propertySizeArrowImageView)
	ImageView propertySizeArrowImageView;

	@BindView(R.id.propertyPriceViewGroup)
	ViewGroup propertyPriceViewGroup;

	@BindView(R.id.propertyPriceContentViewGroup)
	ViewGroup propertyPriceContentViewGroup;

	@BindView(R.id.propertyPriceArrowImageView)
	ImageView propertyPriceArrowImageView;

	@BindView(R.id.propertyRoomsViewGroup)
	ViewGroup propertyRoomsViewGroup;

	@BindView(R.id.propertyRoomsContentViewGroup)
	ViewGroup propertyRoomsContentViewGroup;

	@BindView(R.id.propertyRoomsArrowImageView)
	ImageView propertyRoomsArrowImageView;

	@BindView(R.id.propertyToiletsViewGroup)
	ViewGroup propertyToiletsViewGroup;

	@BindView(R.id.propertyToiletsContentViewGroup)
	ViewGroup propertyToiletsContentViewGroup;

	@BindView(R.id.propertyToiletsArrowImageView)
	ImageView propertyToiletsArrowImageView;

	/**
	 * Set by injectDependencies in onCreate. Every spinner, range-bar and click listener below
	 * calls it, which is why the listeners are wired only after injection.
	 */
	@Inject
	FilterPresenter presenter;

	/**
	 * Used here only for isArabic, which tells the location adapters which language to display.
	 */
	@Inject
	LocaleManager prefs;

	/**
	 * The four location adapters are created by the matching show methods. The update methods
	 * dereference them, so the presenter must call showStates before updateStates, and likewise
	 * for cities, neighborhoods and blocks.
	 */
	private StatesSpinnerAdapter statesAdapter;

	private CitiesSpinnerAdapter citiesAdapter;

	private NeighborhoodsAutoCompleteAdapter neighborhoodsAdapter;

	private BlocksAutoCompleteAdapter blocksAdapter;

	private FirebaseRemoteConfig remoteConfig;

	/**
	 * Intent extra key under which createIntent stores the Parcelable FilterInput and onCreate
	 * reads it back.
	 */
	private static final String EXTRA_FILTER_BUNDLE = "EXTRA_FILTER_BUNDLE";

	/**
	 * Use this to start the screen so the filter lands under the key onCreate expects. If filter
	 * is null, onCreate simply reads null back.
	 */
	public static Intent createIntent(Context context, FilterInput filter) {
		Intent intent = new Intent(context, FilterActivity.class);
		intent.putExtra(EXTRA_FILTER_BUNDLE, filter);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// requestFeature must run before any content is set, or Android throws, so this block
		// precedes super.onCreate and setContentView.
		if (Build.VERSION.SDK_INT >= 21) {
			// animation
			getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
			enableSharedElementTransition();
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);

		// Holds the enter transition until the first pre-draw, after the layout has been measured,
		// so the slide runs with the real content in place.
		if (Build.VERSION.SDK_INT >= 21) {
			ActivityCompat.postponeEnterTransition(this);
			final View decor = getWindow().getDecorView();
			decor.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						@Override
						public boolean onPreDraw() {
							// Removed first so the listener fires only once. Otherwise every later
							// frame would restart the postponed transition.
							decor.getViewTreeObserver().removeOnPreDrawListener(this);
							ActivityCompat.startPostponedEnterTransition(FilterActivity.this);
							// Returning true lets this first frame draw instead of being
							// cancelled.
							return true;
						}
					});
		}

		// Must follow setContentView, because the binder looks up views that only exist once the
		// layout is inflated.
		ButterKnife.bind(this);

		remoteConfig = FirebaseRemoteConfig.getInstance();

		// Runs before the setup methods because their listeners call presenter, and a spinner can
		// report a selection as soon as an adapter is attached.
		injectDependencies();
		setupToolbar();

		// May be null if the activity was started without createIntent. It is passed to the
		// presenter as is.
		FilterInput filterInput = getIntent().getParcelableExtra(EXTRA_FILTER_BUNDLE);

		// Returns the activated remote value for this key, or the configured default, which is
		// false when none is set.
		boolean isCityFilterEnabled = remoteConfig.getBoolean("address_filter_enabled");

		Log.v("FilterActivity", "Firebase isCityFilterEnabled:" + isCityFilterEnabled);

		setupCategorySpinner();
		setupOfferTypeSpinner();
		setupRoomsCountBar();
		setupToiletsCountBar();
		watchFromPrice();
		watchToPrice();

		// The localized "all" string is handed over so the presenter can label catch-all entries
		// with the same text the range-bar pins use for 0.
		presenter.loadFilter(filterInput, isCityFilterEnabled, getString(R.string.all));

		// Price, rooms and toilets start collapsed, with their arrows pointing down. Category,
		// address and size keep whatever visibility the layout gives them.
		collapsePriceSection();
		collapseRoomsSection();
		collapseToiletsSection();

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void enableSharedElementTransition() {
		// END is resolved against the layout direction. In a right-to-left layout, such as Arabic,
		// END becomes LEFT, so the screen slides in from the left instead of the right.
		Slide slide = new Slide(GravityCompat.getAbsoluteGravity(Gravity.END,
				getResources().getConfiguration().getLayoutDirection()));
		slide.setDuration(200);
		// Excluding the status and navigation bar backgrounds keeps them fixed while the content
		// slides.
		slide.excludeTarget(android.R.id.statusBarBackground, true);
		slide.excludeTarget(android.R.id.navigationBarBackground, true);
		getWindow().setEnterTransition(slide);
		getWindow().setExitTransition(slide);
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		// getSupportActionBar can return null, so the up arrow and title are set only when an
		// action bar exists.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(R.string.search_for_properties);
		}
	}

	private void injectDependencies() {
		DaggerFilterComponent
				.builder()
				.setAppComponent(((AqarApp) getApplication()).getComponent())
				.setFilterModule(new FilterModule(this))
				.build()
				.inject(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves exactly like the back button and does not navigate to
			// a parent activity.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void setupCategorySpinner() {
		// The spinner shows the entries of property_categories in resource order. The presenter
		// receives only the selected index, so it depends on that order.
		String[] propertyCategories = org.apache.commons.lang3.ArrayUtils.clone(getResources().getStringArray(R.array.property_categories));
		ArrayAdapter<String> categoriesAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				propertyCategories);
		categorySpinner.setAdapter(categoriesAdapter);
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// position is an index into the resource array, not an id.
				presenter.onCategorySelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	private void setupOfferTypeSpinner() {
		// Index order matters to the presenter: 0 = rent and sale, 1 = rent, 2 = sale.
		String[] offerTypes = org.apache.commons.lang3.ArrayUtils.clone(new String[]{
				getString(R.string.rent_and_sale),
				getString(R.string.rent),
				getString(R.string.sale)});

		ArrayAdapter<String> offerTypesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, offerTypes);
		offerTypeSpinner.setAdapter(offerTypesAdapter);
		offerTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				presenter.onOfferTypeSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	@OnClick(R.id.allRadioButton)
	public void onAllSizeClicked() {
		// Each size button sends a fixed range to the presenter: all 0–null, first 0–200, second
		// 200–400, third 400–600, fourth 600–null. A null upper bound marks an open-ended range.
		// Adjacent ranges share their edge value, and how an edge is treated is up to the
		// presenter.
		Integer fromSize = 0;
		Integer toSize = null;
		presenter.onSizeRangeSelected(fromSize, toSize);
	}

	@OnClick(R.id.firstRadioButton)
	public void onFirstSizeClicked() {
		Integer fromSize = 0;
		Integer toSize = 200;
		presenter.onSizeRangeSelected(fromSize, toSize);
	}

	@OnClick(R.id.secondRadioButton)
	public void onSecondSizeClicked() {
		Integer fromSize = 200;
		Integer toSize = 400;
		presenter.onSizeRangeSelected(fromSize, toSize);
	}

	@OnClick(R.id.thirdRadioButton)
	public void onThirdSizeClicked() {
		Integer fromSize = 400;
		Integer toSize = 600;
		presenter.onSizeRangeSelected(fromSize, toSize);
	}

	@OnClick(R.id.forthRadioButton)
	public void onForthSizeClicked() {
		Integer fromSize = 600;
		Integer toSize = null;
		presenter.onSizeRangeSelected(fromSize, toSize);
	}

	@OnClick(R.id.allPricesRadioButton)
	public void onAllPricesClicked() {
		presenter.onAllPricesSelected();
	}

	@OnClick(R.id.priceRadioButton)
	public void onPriceClicked() {
		presenter.onPriceSelected();
	}

	private void setupRoomsCountBar() {

		// Pin labels show the localized "all" string for value 0 and the plain number otherwise.
		// For example, the pin reads "all" at 0 and "3" at 3.
		roomsCountRangeBar.setPinTextFormatter(new RangeBar.PinTextFormatter() {
			@Override
			public String getText(String value) {
				if (Integer.valueOf(value).equals(0)) {
					return getString(R.string.all);
				} else {
					return value;
				}
			}
		});

		// Starts the pin on the first tick, which is labelled "all" by the formatter above.
		roomsCountRangeBar.setSeekPinByIndex(0);

		roomsCountRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
			@Override
			public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
			                 int rightPinIndex, String leftPinValue, String rightPinValue) {
				// Only the right pin's value is forwarded, as a string, together with the "all"
				// label so the presenter can recognise the catch-all position.
				presenter.onRoomsCountChanged(rightPinValue, getString(R.string.all));
			}
		});

	}

	private void setupToiletsCountBar() {

		// Same labelling as the rooms bar: value 0 reads as "all".
		toiletsCountRangeBar.setPinTextFormatter(new RangeBar.PinTextFormatter() {
			@Override
			public String getText(String value) {
				if (Integer.valueOf(value).equals(0)) {
					return getString(R.string.all);
				} else {
					return value;
				}
			}
		});

		toiletsCountRangeBar.setSeekPinByIndex(0);

		toiletsCountRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
			@Override
			public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
			                 int rightPinIndex, String leftPinValue, String rightPinValue) {
				// As with rooms, only the right pin value is forwarded.
				presenter.onToiletsCountChanged(rightPinValue, getString(R.string.all));
			}
		});
	}

	@OnClick(R.id.applyTextView)
	public void onApplyClicked() {

		// Both bounds stay null unless the specific-price option is checked, so choosing "all
		// prices" clears any range typed earlier. An empty field likewise leaves its bound null.
		Integer fromPrice = null;
		Integer toPrice = null;
		if (priceRadioButton.isChecked()) {
			String fromPriceString = fromPriceEditText.getText().toString();
			String toPriceString = toPriceEditText.getText().toString();

			if (!TextUtils.isEmpty(fromPriceString)) {
				// The text watchers insert US grouping commas, so they are stripped first. For
				// example, "1,250,000" becomes "1250000" and parses to 1250000.
				fromPrice = parsePrice(fromPriceString.replaceAll(",", ""));
			}

			if (!TextUtils.isEmpty(toPriceString)) {
				toPrice = parsePrice(toPriceString.replaceAll(",", ""));
			}
		}

		// The range must be set before applyFilter so the filter uses the values shown on screen.
		presenter.setPriceRange(fromPrice, toPrice);

		presenter.applyFilter();
	}

	/**
	 * Values above the Integer range are capped at Integer.MAX_VALUE.
	 */
	private static Integer parsePrice(String digits) {
		// BigInteger parses digit strings of any length, so oversized input is capped rather than
		// failing. For example, "3000000000" becomes 2147483647.
		BigInteger price = new BigInteger(digits);
		return price.min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
	}

	@OnClick(R.id.cancelTextView)
	public void onCancelClicked() {
		// Cancel discards the screen without sending anything to the presenter.
		onBackPressed();
	}

	@Override
	public void showStates(ArrayList<State> states) {
		// Each call builds a new adapter and listener, replacing the previous ones. A spinner with
		// a fresh adapter normally reports its initial selection after layout, so the presenter
		// hears position 0.
		statesAdapter = new StatesSpinnerAdapter(this, states, prefs.isArabic());
		statesSpinner.setAdapter(statesAdapter);
		statesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the list the presenter just supplied. Cities, neighborhoods
				// and blocks below follow the same pattern.
				presenter.onStateSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void showCities(ArrayList<City> cities) {
		citiesAdapter = new CitiesSpinnerAdapter(this, cities, prefs.isArabic());
		citiesSpinner.setAdapter(citiesAdapter);
		citiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				presenter.onCitySelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void showNeighborhoods(ArrayList<Neighborhood> neighborhoods) {
		neighborhoodsAdapter = new NeighborhoodsAutoCompleteAdapter(this, neighborhoods, prefs.isArabic());
		neighborhoodsSpinner.setAdapter(neighborhoodsAdapter);
		neighborhoodsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				presenter.onNeighborhoodSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void showBlocks(ArrayList<Block> blocks) {
		blocksAdapter = new BlocksAutoCompleteAdapter(this, blocks, prefs.isArabic());
		blocksSpinner.setAdapter(blocksAdapter);
		blocksSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				presenter.onBlockSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Reformats the "from" price with US thousands separators as the user types. For example,
	 * "12345" becomes "12,345". Input that does not parse as a long, including an empty field, is
	 * left as typed.
	 */
	private void watchFromPrice() {
		fromPriceEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// setText inside afterTextChanged would call this watcher again without end, so
				// the watcher detaches itself first.
				fromPriceEditText.removeTextChangedListener(this);

				try {

					String originalString = s.toString();
					Long longval;

					if (originalString.contains(",")) {
						originalString = originalString.replaceAll(",", "");
					}

					longval = Long.parseLong(originalString);

					// Locale.US fixes the separator as a comma, the only separator onApplyClicked
					// strips before parsing.
					String formattedString = NumberFormat.getInstance(Locale.US).format(longval);

					fromPriceEditText.setText(formattedString);
					// Rewriting the text resets the cursor, so it is put back at the end, where
					// typing continues.
					fromPriceEditText.setSelection(fromPriceEditText.getText().length());

				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				} catch (Exception nfe) {
					nfe.printStackTrace();
				}

				// Re-attached outside the try, so the watcher is restored whether or not
				// formatting succeeded.
				fromPriceEditText.addTextChangedListener(this);

			}
		});
	}

	private void watchToPrice() {
		// Same reformatting as watchFromPrice, applied to the "to" field.
		toPriceEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				toPriceEditText.removeTextChangedListener(this);

				try {

					String originalString = s.toString();
					Long longval;

					if (originalString.contains(",")) {
						originalString = originalString.replaceAll(",", "");
					}

					longval = Long.parseLong(originalString);

					String formattedString = NumberFormat.getInstance(Locale.US).format(longval);

					toPriceEditText.setText(formattedString);
					toPriceEditText.setSelection(toPriceEditText.getText().length());

				} catch (NumberFormatException nfe) {
					nfe.printStackTrace();
				} catch (Exception nfe) {
					nfe.printStackTrace();
				}

				toPriceEditText.addTextChangedListener(this);
			}
		});
	}

	@Override
	public void selectCategory(Integer itemPosition) {
		// Changing the selection can fire the spinner's listener, which reports the new position
		// back to the presenter.
		categorySpinner.setSelection(itemPosition);
	}

	@Override
	public void selectOfferType(Integer itemPosition) {
		offerTypeSpinner.setSelection(itemPosition);
	}

	@Override
	public void setRoomsCount(Integer itemPosition) {
		// The Integer is used as a pin value, not an index.
		roomsCountRangeBar.setSeekPinByValue(itemPosition);
	}

	@Override
	public void setToiletsCount(Integer itemPosition) {
		toiletsCountRangeBar.setSeekPinByValue(itemPosition);
	}

	@Override
	public void hideRoomsCount() {
		// Hiding uses GONE, so the rooms group takes no space in the layout.
		roomsCountViewGroup.setVisibility(View.GONE);
	}

	@Override
	public void hideToiletsCount() {
		toiletsCountViewGroup.setVisibility(View.GONE);
	}

	@Override
	public void showRoomsCount() {
		roomsCountViewGroup.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToiletsCount() {
		toiletsCountViewGroup.setVisibility(View.VISIBLE);
	}

	@Override
	public void showAddressSection() {
		// The address card stays in its layout state unless the presenter calls this method.
		propertyAddressCardView.setVisibility(View.VISIBLE);
	}

	@Override
	public void updateStates(List<State> states) {
		// Requires showStates to have run first, because the adapter is created there.
		statesAdapter.replaceStates(states);
	}

	@Override
	public void updateCities(List<City> cities) {
		citiesAdapter.setCities(cities);
	}

	@Override
	public void updateNeighborhoods(List<Neighborhood> neighborhoods) {
		neighborhoodsAdapter.setItems(neighborhoods);
	}

	@Override
	public void updateBlocks(List<Block> blocks) {
		blocksAdapter.setItems(blocks);
	}

	@Override
	public void openResults(FilterInput filterInput) {
		// Starts the results screen on top of this one, so going back from the results returns
		// here with the filter intact.
		startActivity(FilterResultsActivity.createIntent(this, filterInput));
	}

	@Override
	public void checkPriceOption() {
		priceRadioButton.setChecked(true);
	}

	@Override
	public void uncheckPriceOption() {
		priceRadioButton.setChecked(false);
	}

	@Override
	public void uncheckAllPrices() {
		allPricesRadioButton.setChecked(false);
	}

	@Override
	public void disablePriceInputs() {
		// Focus is cleared before the fields are disabled and then moved to the controls group, so
		// neither disabled field keeps focus.
		toPriceEditText.clearFocus();
		fromPriceEditText.clearFocus();
		fromPriceEditText.setEnabled(false);
		toPriceEditText.setEnabled(false);
		controlsViewGroup.requestFocus();
	}

	@Override
	public void enablePriceInputs() {
		fromPriceEditText.setEnabled(true);
		toPriceEditText.setEnabled(true);
	}

	@Override
	public void showError(int errorResId) {
		// The close action has an empty handler. Tapping it just dismisses the Snackbar, which
		// Snackbar does after any action click.
		Snackbar snackbar = Snackbar.make(rootView, errorResId, Snackbar.LENGTH_SHORT).setAction(R.string.close, new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		snackbar.show();
	}


	/**
	 * property category
	 */
	@OnClick(R.id.propertyCategoryViewGroup)
	public void onPropertyCategoryClicked() {
		// The toggle is chosen from the content group's current visibility. The arrow shows the
		// target state: down after collapsing, up after expanding. The address, size, price, rooms
		// and toilets sections work the same way.
		if (propertyCategoryContentViewGroup.getVisibility() == View.VISIBLE) {
			ViewAnimations.collapse(propertyCategoryContentViewGroup);
			propertyCategoryArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
		} else {
			ViewAnimations.expand(propertyCategoryContentViewGroup);
			propertyCategoryArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
		}
	}

	/**
	 * property address
	 */
	@OnClick(R.id.propertyAddressViewGroup)
	public void onPropertyAddressClicked() {
		if (propertyAddressContentViewGroup.getVisibility() == View.VISIBLE) {
			ViewAnimations.collapse(propertyAddressContentViewGroup);
			propertyAddressArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
		} else {
			ViewAnimations.expand(propertyAddressContentViewGroup);
			propertyAddressArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
		}
	}

	/**
	 * property size
	 */
	@OnClick(R.id.propertySizeViewGroup)
	public void onPropertySizeClicked() {
		if (propertySizeContentViewGroup.getVisibility() == View.VISIBLE) {
			ViewAnimations.collapse(propertySizeContentViewGroup);
			propertySizeArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
		} else {
			ViewAnimations.expand(propertySizeContentViewGroup);
			propertySizeArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
		}
	}

	/**
	 * property price
	 */
	@OnClick(R.id.propertyPriceViewGroup)
	public void onPropertyPriceClicked() {
		if (propertyPriceContentViewGroup.getVisibility() == View.VISIBLE) {
			// Collapsing goes through collapsePriceSection, the same helper onCreate uses, so the
			// arrow always changes together with the content.
			collapsePriceSection();
		} else {
			ViewAnimations.expand(propertyPriceContentViewGroup);
			propertyPriceArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
		}
	}

	/**
	 * Shared by onCreate and the price header toggle. The rooms and toilets helpers below play the
	 * same role.
	 */
	private void collapsePriceSection() {
		ViewAnimations.collapse(propertyPriceContentViewGroup);
		propertyPriceArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
	}

	/**
	 * property rooms
	 */
	@OnClick(R.id.propertyRoomsViewGroup)
	public void onPropertyRoomsClicked() {
		if (propertyRoomsContentViewGroup.getVisibility() == View.VISIBLE) {
			collapseRoomsSection();
		} else {
			ViewAnimations.expand(propertyRoomsContentViewGroup);
			propertyRoomsArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
		}
	}

	private void collapseRoomsSection() {
		ViewAnimations.collapse(propertyRoomsContentViewGroup);
		propertyRoomsArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
	}

	/**
	 * property toilets
	 */
	@OnClick(R.id.propertyToiletsViewGroup)
	public void onPropertyToiletsClicked() {
		if (propertyToiletsContentViewGroup.getVisibility() == View.VISIBLE) {
			collapseToiletsSection();
		} else {
			ViewAnimations.expand(propertyToiletsContentViewGroup);
			propertyToiletsArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
		}
	}

	private void collapseToiletsSection() {
		ViewAnimations.collapse(propertyToiletsContentViewGroup);
		propertyToiletsArrowImageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
	}


	@Override
	public void showPriceRange(Integer minPrice, Integer maxPrice) {
		// Writing the text triggers the price watchers, which regroup the digits. For example,
		// 1500000 is displayed as "1,500,000".
		fromPriceEditText.setText(String.valueOf(minPrice));
		toPriceEditText.setText(String.valueOf(maxPrice));
	}

}
