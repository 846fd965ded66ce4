/*
 * Loads the attribute and amenity definitions for the category and offer type held in the
 * SearchFilter singleton. It builds range bars, spinners and amenity rows on the view from them,
 * and copies each user selection back into SearchFilter. initialize must run first to capture the
 * two ids. refresh then starts an RxJava fetch on the IO scheduler, and its results reach
 * AttributesSubscriber on the main thread. On success, widgets are created and int attributes get
 * their minimum as a default, then earlier selections from SearchFilter overwrite those defaults,
 * then amenities are laid out and re-checked. The selection lookups and areRequiredFilled read
 * attributeConfig, which is set only by a successful load.
 */
package sd.aqar.addproperty.selectattributes;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.CategoryAttributes;
import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Attribute;
import sd.aqar.domain.properties.models.PropertyFeatures;
import sd.aqar.domain.properties.models.SearchFilter;

public class AttributesPresenter {

    private final static String TAG = "AttributesPresenter";

    private final SelectAttributesView view;
    /**
     * Kept from the latest fetch so that unsubscribe can cancel it.
     */
    private Subscription subscription;
    private final CategoryAttributes useCase;
    private final UserPreferences session;

    /**
     * Null until the first successful load. Every lookup below scans its attribute list linearly
     * by id.
     */
    private PropertyFeatures attributeConfig;

    // holds the selected values
    private HashMap<Integer, Integer> selectedIntValues;
    /**
     * Selections are split by whether an attribute is required, not by widget type. Required
     * values of either kind go into selectedIntValues and optional ones into selectedListValues,
     * each keyed by attribute id.
     */
    private HashMap<Integer, Integer> selectedListValues;
    /**
     * Built as a LinkedHashSet, so checked amenity ids keep the order they were added in. The same
     * set object is handed to SearchFilter on every change.
     */
    private HashSet<Integer> selectedAmenityIds;

    // reference a property category ID
    private Integer propertyTypeId;
    /**
     * Both ids are read from SearchFilter in initialize and sent with every fetch request.
     */
    private Integer purposeId;

    public AttributesPresenter(SelectAttributesView view, CategoryAttributes useCase, UserPreferences session) {
        this.view = view;
        this.useCase = useCase;
        this.session = session;
        selectedIntValues = new HashMap<>();
        selectedListValues = new HashMap<>();
        selectedAmenityIds = new LinkedHashSet<>();
    }

    /**
     * Must run before refresh, because fetchAttributes builds its request from propertyTypeId and
     * purposeId, which stay null until this is called.
     */
    public void initialize() {
        propertyTypeId = SearchFilter.getInstance().getCategoryId2();
        purposeId = SearchFilter.getInstance().getOfferTypeId2();
        refresh();
    }

    public void unsubscribe() {
        // Does nothing when no fetch has started yet, or when the current one has already finished
        // or been cancelled.
        if(subscription != null && !subscription.isUnsubscribed()) {
            Log.v(TAG, "unsubscribe");
            subscription.unsubscribe();
        }
    }

    public void refresh() {
        // Progress is shown before the request is made. The subscriber later replaces it with
        // content, a timeout state or an error state.
        view.showProgress();
        fetchAttributes();
    }

    private void fetchAttributes() {
        CategoryAttributes.CategoryAttributesRequest request =
                new CategoryAttributes.CategoryAttributesRequest(propertyTypeId, purposeId);
        // The work runs on the IO scheduler and results are delivered on the Android main thread,
        // so the subscriber callbacks can touch the view directly.
        subscription = useCase.fetchAttributes(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AttributesSubscriber());
    }

    /**
     * Turns a range bar's progress into the attribute value and records it. Ids not found in the
     * loaded configuration are ignored.
     */
    public void selectIntAttribute(Integer type, int progress, boolean isRequired) {
        int value = resolveIntValue(type, progress);

        if (value == -1) return;

        storeSelection(type, isRequired, value);
    }

    /**
     * Required values go to selectedIntValues and SearchFilter's selected attributes; optional
     * ones go to selectedListValues and its other attributes. A later selection for the same id
     * replaces the earlier one.
     */
    private void storeSelection(Integer type, boolean isRequired, int value) {
        if (isRequired) {
            selectedIntValues.put(type, value);
            SearchFilter.getInstance().setSelectedAttributes(selectedIntValues);
        } else {
            selectedListValues.put(type, value);
            SearchFilter.getInstance().setOtherAttributes(selectedListValues);
        }
    }

    /**
     * Progress counts from the attribute's minimum: with min 1 and progress 2, the value is 3.
     * Returns -1 when no attribute has the given id, and callers treat that as no selection.
     */
    private int resolveIntValue(Integer type, int progress) {
        for (Attribute attribute : attributeConfig.getAttributes()) {
            Integer attributeId = attribute.getAttributeId();
            if (attributeId.equals(type)) {
                String name = attribute.getAttributeName();
                int value = attribute.getMetadata().getMin() + progress;
                Log.v(TAG, "Select " + name + " attribute id: " + type + " value: " + value);
                return value;
            }
        }
        return -1;
    }

    /**
     * Maps a spinner position to the id of the list entry at that position, so the stored value is
     * the entry id, not the index. A position outside the list throws
     * ArrayIndexOutOfBoundsException.
     */
    private int resolveListValue(Integer type, int position) {
        for (Attribute attribute : attributeConfig.getAttributes()) {
            Integer attributeId = attribute.getAttributeId();
            if (attributeId.equals(type)) {
                String name = attribute.getAttributeName();
                Attribute.Metadata.ListMetaData item = attribute.getMetadata().getList()[position];
                Integer id = item.getId();
                String nameAr = item.getNameAr();
                Log.v(TAG, "Select " + name + " attribute id: " + type + " value: " + id +
                        " Name: " + nameAr);
                return id;
            }
        }
        return -1;
    }

    public void selectListAttribute(Integer type, int position, boolean isRequired) {
        int value = resolveListValue(type, position);
        if (value == -1) return;

        storeSelection(type, isRequired, value);
    }

    /**
     * Adding an id that is already present, or removing one that is absent, leaves the set
     * unchanged. Either way, SearchFilter receives the whole set.
     */
    public void onAmenityChecked(Integer amenityId, boolean isChecked) {
        Log.v(TAG, "onAmenityCheckChanged "
                + "Select " + amenityId + " checked: " + isChecked);

        if (isChecked) {
            selectedAmenityIds.add(amenityId);
        } else {
            selectedAmenityIds.remove(amenityId);
        }

        SearchFilter.getInstance().setAmenityIds(selectedAmenityIds);
    }

    /**
     * Returns false until the configuration has loaded. It checks only that each required
     * attribute's id is a key in selectedIntValues. Required range bars get their minimum on load
     * and so pass at once; required spinners pass only after a selection or a restored value.
     */
    public boolean areRequiredFilled() {
        if (attributeConfig == null) {
            return false;
        }
        for (Attribute attribute : attributeConfig.getAttributes()) {
            if (attribute.getRequired()) {
                if (selectedIntValues == null) {
                    return false;
                }
                if (!selectedIntValues.containsKey(attribute.getAttributeId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Re-checks each amenity id saved in SearchFilter and adds it back to the local set. It runs
     * after the amenity rows exist, so checkAmenity has boxes to tick.
     */
    private void restoreAmenities() {
        HashSet<Integer> amenityIds = SearchFilter.getInstance().getAmenityIds();
        if (amenityIds != null && amenityIds.size() > 0) {
            for (Integer amenityId : amenityIds) {
                view.checkAmenity(amenityId);
                selectedAmenityIds.add(amenityId);
            }
        }
    }

    /**
     * Applies values saved earlier in SearchFilter, overwriting the minimum defaults set by
     * onAttributesLoaded. Range bars take the stored value directly; spinners need the stored
     * entry id turned back into a position.
     */
    private void restoreAttributes() {
        // required
        HashMap<Integer, Integer> attributeValues = SearchFilter.getInstance().getSelectedAttributes();
        if (attributeValues != null && attributeValues.size() > 0) {
            for (Integer attributeId : attributeValues.keySet()) {
                Integer value = attributeValues.get(attributeId);
                if (isIntAttribute(attributeId)) {
                    view.setRequiredRangeValue(attributeId, value);
                } else {
                    // Any id that is not an int attribute takes this path, including one missing
                    // from the current configuration. If no list entry matches, the view is left
                    // alone, but the value is still stored below.
                    int index = indexOfListValue(attributeId, value);
                    if (index != -1) {
                        view.setRequiredSpinnerSelection(attributeId, index);
                    }
                }
                selectedIntValues.put(attributeId, value);
            }
        }
        // Optional values are handled the same way, but through the optional view setters and
        // selectedListValues.
        attributeValues = SearchFilter.getInstance().getOtherAttributes();
        if (attributeValues != null && attributeValues.size() > 0) {
            for (Integer attributeId : attributeValues.keySet()) {
                Integer value = attributeValues.get(attributeId);
                if (isIntAttribute(attributeId)) {
                    view.setOptionalRangeValue(attributeId, value);
                } else {
                    int index = indexOfListValue(attributeId, value);
                    if (index != -1) {
                        view.setOptionalSpinnerSelection(attributeId, index);
                    }
                }
                selectedListValues.put(attributeId, value);
            }
        }
    }

    /**
     * True only when an attribute with this id exists and its metadata type is "int". Unknown ids
     * give false.
     */
    private boolean isIntAttribute(Integer attributeId) {
        for (Attribute attribute : attributeConfig.getAttributes()) {
            Integer id = attribute.getAttributeId();
            String type = attribute.getMetadata().getType();
            if (id.equals(attributeId)) {
                if (type.equals("int")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the position of the list entry whose id equals listValue: for entry ids 5, 7 and 9,
     * a value of 7 gives 1. Returns -1 when the attribute is unknown, is not of type "list", or
     * has no such entry.
     */
    private int indexOfListValue(Integer attributeId, Integer listValue) {
        for (Attribute attribute : attributeConfig.getAttributes()) {
            Integer id = attribute.getAttributeId();
            Attribute.Metadata metadata = attribute.getMetadata();
            String type = metadata.getType();
            if (id.equals(attributeId)) {
                if (type.equals("list")) {
                    Attribute.Metadata.ListMetaData[] listValues = metadata.getList();
                    int i = 0;
                    for (Attribute.Metadata.ListMetaData listValue1 : listValues) {
                        if (listValue1.getId().equals(listValue)) return i;
                        i++;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Stores the configuration, then adds one widget per attribute. Type "int" becomes a range
     * bar, and its minimum is recorded as the default selection. Type "list" becomes a spinner
     * with no default recorded. Any other type adds nothing. The id-to-name map is saved to
     * SearchFilter at the end.
     */
    private void onAttributesLoaded(PropertyFeatures attributes) {
        attributeConfig = attributes;
        view.showContent();

        // name mapping
        HashMap<Integer, String> attributeNames = new HashMap<>();

        // add attributes to the view
        for (Attribute attribute : attributes.getAttributes()) {
            // shared
            String name = attribute.getAttributeName();
            Integer id = attribute.getAttributeId();
            Boolean required = attribute.getRequired();
            Attribute.Metadata metadata = attribute.getMetadata();
            String metadataType = metadata.getType();

            attributeNames.put(id, name);

            if (metadataType.equals("int")) {
                // range bar
                Integer min = metadata.getMin();
                Integer max = metadata.getMax();
                Boolean plus = metadata.getPlus();
                if (required) {
                    view.addRequiredRangeBar(id, name, min, max, plus);
                    selectedIntValues.put(id, min);
                } else {
                    view.addOptionalRangeBar(id, name, min, max, plus);
                    selectedListValues.put(id, min);
                }
            } else if (metadataType.equals("list")) {
                // spinner
                Attribute.Metadata.ListMetaData[] listMetaData = metadata.getList();
                if (required){
                    view.addRequiredSpinner(id, name, listMetaData);
                } else {
                    view.addOptionalSpinner(id, name, listMetaData);
                }
            }
        }
        SearchFilter.getInstance().setAttributeNames(attributeNames);
    }

    /**
     * Splits amenities into full rows of three plus one shorter row for any remainder. With 7
     * amenities, rowsCount is 2 (items 0-2 and 3-5) and leftOverCount is 1, so a final row holds
     * item 6. An empty array adds no rows.
     */
    private void addAmenitiesInRows(Amenity[] amenities) {
        // add 3 amenities per row
        final int amenitiesToAdd = 3;
        int amenitiesLength = amenities.length;
        int rowsCount = amenitiesLength / amenitiesToAdd;
        int leftOverCount = amenitiesLength % amenitiesToAdd;

        for (int i = 0; i < rowsCount; i++) {
            Amenity[] itemsPerRow = new Amenity[amenitiesToAdd];
            itemsPerRow[0] = amenities[(i * 3) + 0];
            itemsPerRow[1] = amenities[(i * 3) + 1];
            itemsPerRow[2] = amenities[(i * 3) + 2];
            view.addAmenities(itemsPerRow);
        }

        Amenity[] leftOverItems = new Amenity[leftOverCount];
        int leftOverIndex = leftOverCount;
        // Counts leftOverIndex down from leftOverCount to 1 while filling slots in ascending
        // order. With 8 amenities, index 2 puts item 6 in slot 0 and index 1 puts item 7 in slot
        // 1.
        while (leftOverIndex != 0) {
            Amenity amenity = amenities[amenitiesLength - leftOverIndex];
            leftOverItems[Math.abs(leftOverIndex - leftOverCount)] = amenity;
            leftOverIndex--;
        }
        if (leftOverCount != 0) {
            view.addAmenities(leftOverItems);
        }
    }

    /**
     * Declared as a raw Subscriber, so onNext receives Object and casts it; an emission of any
     * other type throws ClassCastException.
     */
    private class AttributesSubscriber extends Subscriber {
        @Override public void onNext(Object object) {
            handleAttributes(((PropertyFeatures) object));
        }

        @Override public void onError(Throwable error) {
            Log.v(TAG, String.valueOf(error.getMessage()));

            // Timeouts and refused connections get the timeout state. Any other error shows its
            // message, which may be null.
            if (error instanceof SocketTimeoutException
                    || error instanceof ConnectException) {
                view.showTimeout();
            } else {
                view.showError(error.getMessage());
            }
        }

        @Override public void onCompleted() {
        }

        /**
         * The order matters. restoreAttributes needs attributeConfig and the widgets created by
         * onAttributesLoaded, and restoreAmenities needs the amenity rows added just before it.
         */
        public void handleAttributes(PropertyFeatures features) {
            // on data loaded
            onAttributesLoaded(features);

            // restore previous selections
            restoreAttributes();

            // add amenities
            Amenity[] amenities = features.getAmenities();
            // The amenity array is saved to SearchFilter even when it is null or empty.
            SearchFilter.getInstance().setAmenities(amenities);
            if (amenities == null || amenities.length == 0) {
                view.hideAmenities();
            } else {
                addAmenitiesInRows(amenities);
                // restore amenities
                restoreAmenities();
            }
        }

    }
}
