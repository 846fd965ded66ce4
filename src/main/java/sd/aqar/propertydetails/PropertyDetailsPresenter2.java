/*
 * Drives a property details screen. showProperty stores the property and sends its status,
 * description, address, amenities, price, attributes, owner and action visibility to the view, and
 * in normal mode records a view in the background. showMap, submitReport, submitRating, postCall
 * and refreshView all read that stored property, so showProperty must run first. Each background
 * request keeps its own Subscription field and is cancelled before being replaced; work runs on
 * the io scheduler and results arrive on the Android main thread. Report and rating results go
 * through ActionSubscriber, and unsubscribeAll cancels all four requests.
 */
package sd.aqar.propertydetails;

import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.R;
import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.AddPropertyView;
import sd.aqar.domain.properties.ManageProperty;
import sd.aqar.domain.properties.PostPropertyCall;
import sd.aqar.domain.properties.SuperviseProperty;
import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Attribute;
import sd.aqar.domain.properties.models.EmptyPlaceholder;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.domain.properties.models.Status;
import sd.aqar.domain.properties.models.StatusNotes;
import sd.aqar.domain.users.models.User;
import sd.aqar.util.AnalyticsLogger;

public class PropertyDetailsPresenter2 {

  private final PropertyDetailsView2 view;
  private final UserPreferences session;
  private final SuperviseProperty reportUseCase;
  private final AppConfig localizer;
  private final AnalyticsLogger analyticsTracker;
  private final AddPropertyView viewUseCase;
  private final ManageProperty ratingUseCase;
  private final PostPropertyCall postCallUseCase;
  /**
   * Null until showProperty runs; every action method dereferences it without a check.
   */
  private Property property;
  /**
   * Holds the view-recording request started by recordView, despite the field name.
   */
  private Subscription detailsSubscription;
  private Subscription reportSubscription;
  private Subscription ratingSubscription;
  private Subscription callSubscription;

  public PropertyDetailsPresenter2(PropertyDetailsView2 view, UserPreferences session,
      SuperviseProperty report, AppConfig localizer, AnalyticsLogger analyticsTracker,
      AddPropertyView views, ManageProperty properties, PostPropertyCall postCallUseCase) {
    this.view = view;
    this.session = session;
    this.reportUseCase = report;
    this.localizer = localizer;
    this.analyticsTracker = analyticsTracker;
    this.viewUseCase = views;
    this.ratingUseCase = properties;
    this.postCallUseCase = postCallUseCase;
  }

  public void showProperty(Property property, PropertyDetailsActivity.PropertyMode mode) {

    this.property = property;

    boolean isArabic = this.session.isArabic();

    // Content-view logging is skipped for a property with a null or empty id. When it is logged,
    // category and offer type must be non-null.
    if (!TextUtils.isEmpty(property.getPropertyId())) {
      analyticsTracker.logContentView2(property.getCategory().getCategoryName(),
          property.getOfferType().getOfferTypeName(), property.getPropertyId());
    }

    Status propertyStatus = property.getStatus();
    // Status id 1 means available. Any other id shows the status name, but only ids above 0 turn
    // it red. For example, id 3 shows the name in red, while id 0 or a negative id shows the name
    // in the default colour.
    if (propertyStatus.getStatusId() != 1) {
      view.showStatus(propertyStatus.getStatusName());
      if (propertyStatus.getStatusId() > 0) {
        view.setStatusColor(R.color.red_700);
      }
    } else {
      view.showAvailable();
    }

    String desc = property.getDescription();
    if (TextUtils.isEmpty(desc)) {
      view.showNoDescription();
    } else {
      view.showDescription(desc);
    }

    // A null or empty address becomes "" so the view never receives null; a non-empty address is
    // trimmed of surrounding whitespace.
    String address = (!TextUtils.isEmpty(property.getAddress())) ? property.getAddress().trim() : "";
    view.showAddress(address);

    Amenity[] amenities = property.getAmenities();
    // A null or empty array shows a single placeholder. Otherwise each amenity is sent on its own,
    // with an icon URL looked up by its id turned into a string.
    if (amenities == null || amenities.length == 0) {

      view.showNoAmenities();
    } else {
      for (Amenity amenity : amenities) {
        String amenityImageKey = localizer.getAmenityImageUrl(String.valueOf(amenity.getAmenityId()));

        view.showAmenity(amenity.getAmenityName(), amenityImageKey);
      }
    }

    // In Arabic the currency name is shown, in English the currency code. Currency must be
    // non-null.
    String currency = isArabic ? property.getCurrency().getCurrencyName() : property.getCurrency().getCurrencyCode();

    Integer price = property.getPrice();
    // Both icon keys are looked up by fixed names; the "discount" one is passed to the view as the
    // size-unit icon.
    String priceImageKey = localizer.getAttributeImageUrl("price");

    Integer sizeM2 = property.getSizeM2();
    SizeUnit sizeUnit = property.getSizeUnit();
    String unitImageUrl = localizer.getAttributeImageUrl("discount");

    // Price and size are boxed Integers and are passed through unchanged, so the view must accept
    // null for either.
    view.showPrice(price, priceImageKey, currency, sizeM2, sizeUnit, unitImageUrl);

    //Attributes
    Attribute[] attributes = property.getAttributes();
    if (attributes != null && attributes.length > 0) {
      // Attributes are laid out two per row, so the index steps by 2. With 5 attributes the rows
      // are (0,1) and (2,3), and index 4 falls into the single-attribute branch because 4 + 1 >=
      // 5.
      for (int i = 0; i < attributes.length; i += 2) {
        Attribute attribute = attributes[i];
        String attributeTitle = attribute.getAttributeName();
        String attributeDescription = attribute.getAttributeValue();
        String icon = localizer.getAttributeImageUrl(String.valueOf(attribute.getAttributeId()));
        if (i + 1 >= attributes.length) {
          view.showAttribute(attributeTitle, attributeDescription, icon);
        } else {
          Attribute nextAttribute = attributes[i + 1];
          String nextName = nextAttribute.getAttributeName();
          String nextDescription = nextAttribute.getAttributeValue();
          String nextIcon = localizer.getAttributeImageUrl(String.valueOf(nextAttribute.getAttributeId()));
          view.showAttributePair(attributeTitle, attributeDescription, icon, nextName, nextDescription, nextIcon);
        }
      }
    }

    User owner = property.getOwner();
    if (owner != null) {
      String ownerName = owner.getFullName();
      String ownerBio = owner.getBio();
      String ownerPhone = owner.getMobile();
      String ownerEmail = owner.getEmail();
      String avatar = owner.getAvatarThumbUrl();

      view.showOwner(ownerName, ownerBio, ownerPhone, ownerEmail, avatar);

      // Owner actions appear only when the listing belongs to the signed-in user.
      // owner.getUserId() must be non-null here, or equals throws.
      if (owner.getUserId().equals(session.getUserId())) {
        view.showOwnerActions();
      }
    } else {
      view.showNoOwner();
    }

    // Only NORMAL_MODE records a view. LINK_MODE shows the actions without recording, and every
    // other mode hides them.
    if (mode == PropertyDetailsActivity.PropertyMode.NORMAL_MODE) {
      this.recordView();
    }
    if (mode == PropertyDetailsActivity.PropertyMode.NORMAL_MODE || mode == PropertyDetailsActivity.PropertyMode.LINK_MODE) {
      view.showActions();
    } else {
      view.hideActions();
    }
  }

  /**
   * Each helper skips a null or already-cancelled subscription, so this may be called before any
   * request has started.
   */
  public void unsubscribeAll() {
    unsubscribeDetails();
    unsubscribeCall();
    unsubscribeRating();
    unsubscribeReport();
  }

  public void showMap() {
    Double latitude = property.getLatitude();
    Double longitude = property.getLongitude();
    // If either coordinate is null, no location is shown; a partial location is never displayed.
    if (property.getLatitude() == null || property.getLongitude() == null) {
      view.showNoLocation();
    } else {
      view.showLocation(latitude, longitude);
    }
  }

  private void unsubscribeDetails() {
    if (detailsSubscription != null && !detailsSubscription.isUnsubscribed()) {
      detailsSubscription.unsubscribe();
    }
  }

  private void unsubscribeCall() {
    if (callSubscription != null && !callSubscription.isUnsubscribed()) {
      callSubscription.unsubscribe();
    }
  }

  private void unsubscribeRating() {
    if (ratingSubscription != null && !ratingSubscription.isUnsubscribed()) {
      ratingSubscription.unsubscribe();
    }
  }

  private void unsubscribeReport() {
    if (reportSubscription != null && !reportSubscription.isUnsubscribed()) {
      reportSubscription.unsubscribe();
    }
  }

  /**
   * The report carries the chosen status, the notes, the session password and the property id. Any
   * earlier report request is cancelled before the new one is stored, and ActionSubscriber either
   * closes the screen or shows an error.
   */
  public void submitReport(int status, String comment) {
    view.showLoading();

    StatusNotes.StatusNotesBuilder builder = new StatusNotes.StatusNotesBuilder();
    builder.setStatusId(status);
    builder.setSupervisorNotes(comment);
    StatusNotes report = builder.build(session.getUserPassword(), property.getPropertyId());

    unsubscribeReport();
    reportSubscription = this.reportUseCase.supervise(report)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ActionSubscriber());
  }

  /**
   * Only role values 1 and 2 may edit. For example, role 3 or 0 returns false.
   */
  public boolean canEdit() {
    int role = session.getUserRole();
    return role == 1 || role == 2;
  }

  public void refreshView() {
    view.showPropertyDetails(property);
  }

  /**
   * Fire-and-forget: every callback body is empty, so neither success nor failure of the view
   * record reaches the screen.
   */
  private void recordView() {

    AddPropertyView.ViewRequest request = new AddPropertyView.ViewRequest(property.getPropertyId(), session.getUserId());
    unsubscribeDetails();
    detailsSubscription = viewUseCase.addView(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<EmptyPlaceholder>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(EmptyPlaceholder value) {
            onRecorded(value);
          }

          public void onRecorded(EmptyPlaceholder placeholder) {
          }
        });

  }

  /**
   * Follows the same pattern as submitReport: loading first, then cancel the previous rating
   * request, then send the password, property id and rating.
   */
  public void submitRating(int rating) {
    view.showLoading();
    unsubscribeRating();
    String password = session.getUserPassword();
    ManageProperty.ManagePropertyRequest request = new ManageProperty.ManagePropertyRequest(password, property.getPropertyId(), rating);
    ratingSubscription = ratingUseCase.manage(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ActionSubscriber());
  }

  /**
   * Logged-in is judged by a non-empty user id, while canContact checks the user name instead, so
   * the two can disagree.
   */
  public Boolean isLoggedIn() {
    return !TextUtils.isEmpty(session.getUserId());
  }

  public Boolean canContact() {
    return !TextUtils.isEmpty(session.getUserName());
  }

  /**
   * Unlike report and rating, this shows no loading state, and its result and errors are not
   * passed to the view.
   */
  public void postCall() {
    PostPropertyCall.PostPropertyCallRequest request = new PostPropertyCall.PostPropertyCallRequest(property.getPropertyId(), session.getUserId());
    unsubscribeCall();
    callSubscription = postCallUseCase.postCall(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<Void>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(Void value) {
            onCallPosted(value);
          }

          public void onCallPosted(Void value) {
          }
        });
  }

  /**
   * Shared by report and rating requests. The first emitted value closes the screen; an error
   * shows an error and leaves the screen open.
   */
  private class ActionSubscriber extends Subscriber<Void> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      view.showError();
    }

    @Override
    public void onNext(Void value) {
      onActionDone(value);
    }

    public void onActionDone(Void value) {
      view.finishScreen();
    }
  }

}
