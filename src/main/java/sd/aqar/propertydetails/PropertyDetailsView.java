package sd.aqar.propertydetails;

import sd.aqar.domain.properties.models.Property;

/**
 * Screen contract that PropertyDetailsPresenter drives (the activity's header, favorite button and
 * link loading).
 */
public interface PropertyDetailsView {
    void showProperty(Property property, PropertyDetailsActivity.PropertyMode mode);

    void hideFavoriteButton();

    void showFavorited();

    void showNotFavorited();

    void showLoginRequired();

    void closeScreen();

    void showProgress();

    void hideProgress();

    void showMessage(String message);
}
