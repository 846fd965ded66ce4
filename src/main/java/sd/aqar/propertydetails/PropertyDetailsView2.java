/*
 * Callbacks the details presenter uses to render one property and react to action results. All
 * methods return void, so data flows only from presenter to view.
 */
package sd.aqar.propertydetails;

import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SizeUnit;

public interface PropertyDetailsView2 {
  void showPropertyDetails(Property property);

  void showOwner(String ownerName, String ownerBio, String ownerPhone, String ownerEmail, String avatar);

  void showOwnerActions();

  void showLocation(Double latitude, Double longitude);

  /**
   * Renders two attributes in one row; the presenter uses showAttribute only for a leftover last
   * attribute when the count is odd.
   */
  void showAttributePair(String attributeTitle, String attributeDescription, String icon, String nextName, String nextDescription, String nextIcon);

  void showAttribute(String attributeTitle, String attributeDescription, String icon);

  void showActions();

  void hideActions();

  void showAmenity(String amenityName, String amenityImageUrl);

  void showNoAmenities();

  /**
   * Price and size may be null. currencyName holds the currency name in Arabic and the currency
   * code otherwise.
   */
  void showPrice(Integer price, String priceImageResource, String currencyName, Integer sizeAsValue, SizeUnit sizeUnit, String unitImageResource);

  void showDescription(String desc);

  void showNoDescription();

  void showNoOwner();

  void showNoLocation();

  void showError();

  void showLoading();

  void showStatus(String statusName);

  void showAvailable();

  void showAddress(String address);

  void finishScreen();

  /**
   * Receives an Android colour resource id such as R.color.red_700, not a resolved colour value.
   */
  void setStatusColor(int color);
}
