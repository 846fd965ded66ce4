/*
 * Drives the property details screen. start decides whether to show the passed property or fetch
 * it by id, and whether to query and show the favorite state; toggleFavorite adds or removes the
 * favorite, and stop cancels every outstanding request. Each request runs on the io scheduler,
 * delivers on the main thread and is held in its own Subscription field, so a repeated call
 * cancels the previous one. isFavorite is the shared state: the favorite check sets it, while add
 * and remove show the new icon at once and set isFavorite only when their request answers.
 */
package sd.aqar.propertydetails;

import android.text.TextUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.FavoriteProperty;
import sd.aqar.domain.properties.GetProperty;
import sd.aqar.domain.properties.UnfavoriteProperty;
import sd.aqar.domain.properties.models.IsFavorite;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.PropertyFavorites;

public class PropertyDetailsPresenter {
    private final PropertyDetailsView view;
    private final UserPreferences userSession;

    private final PropertyFavorites isFavoriteUseCase;
    private final FavoriteProperty addFavoriteUseCase;
    private final UnfavoriteProperty removeFavoriteUseCase;
    private final GetProperty getPropertyUseCase;

    private Subscription favoriteSubscription;
    private Subscription addFavoriteSubscription;
    private Subscription removeFavoriteSubscription;
    private Subscription propertySubscription;

    private String propertyId;
    /**
     * Set to false in start and changed only when a request answers, so a toggle pressed before
     * the check returns tries to add.
     */
    private Boolean isFavorite;
    private PropertyDetailsActivity.PropertyMode mode;

    public PropertyDetailsPresenter(
            PropertyDetailsView view,
            UserPreferences userSession,
            PropertyFavorites isFavoritePropertyUseCase,
            FavoriteProperty addFavoritePropertyUseCase,
            UnfavoriteProperty toggleFavoritePropertyUseCase,
            GetProperty getPropertyUseCase) {

        this.view = view;
        this.userSession = userSession;

        this.isFavoriteUseCase = isFavoritePropertyUseCase;
        this.addFavoriteUseCase = addFavoritePropertyUseCase;
        this.removeFavoriteUseCase = toggleFavoritePropertyUseCase;

        this.getPropertyUseCase = getPropertyUseCase;
    }

    public void start(Property property, String propertyId, PropertyDetailsActivity.PropertyMode mode) {
        // A supplied property's own id wins over the passed id, so later favorite requests use it.
        this.propertyId = propertyId;
        if(property != null) {
            this.propertyId = property.getPropertyId();
        }
        this.mode   = mode;
        isFavorite = false;

        if(mode == PropertyDetailsActivity.PropertyMode.LINK_MODE) {
            // Passes the parameter rather than this.propertyId; in link mode the property is null,
            // so the two are the same.
            loadProperty(propertyId);
        } else {
            // Outside link mode, a null property shows nothing.
            if(property != null)
                view.showProperty(property, mode);
        }

        // Only NORMAL_MODE queries the favorite state; every other mode, link mode included, hides
        // the button.
        if(mode == PropertyDetailsActivity.PropertyMode.NORMAL_MODE) {
            checkFavorite();
        } else {
            view.hideFavoriteButton();
        }
    }

    public void stop() {
        // Safe to repeat: each helper skips a subscription that is null or already unsubscribed.
        unsubscribePropertyLoad();
        unsubscribeFavoriteCheck();
        unsubscribeAddFavorite();
        unsubscribeRemoveFavorite();
    }

    public void toggleFavorite() {
        if(isFavorite) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    private void unsubscribeFavoriteCheck() {
        if(favoriteSubscription != null && !favoriteSubscription.isUnsubscribed()) {
            favoriteSubscription.unsubscribe();
        }
    }

    private void unsubscribeAddFavorite() {
        if(addFavoriteSubscription != null && !addFavoriteSubscription.isUnsubscribed()) {
            addFavoriteSubscription.unsubscribe();
        }
    }

    private void unsubscribeRemoveFavorite() {
        if(removeFavoriteSubscription != null && !removeFavoriteSubscription.isUnsubscribed()) {
            removeFavoriteSubscription.unsubscribe();
        }
    }

    private void unsubscribePropertyLoad() {
        if(propertySubscription != null && !propertySubscription.isUnsubscribed()) {
            propertySubscription.unsubscribe();
        }
    }

    private void checkFavorite() {
        // The request carries the stored user password together with the property id.
        PropertyFavorites.FavoriteRequest params = new PropertyFavorites.FavoriteRequest(userSession.getUserPassword(), propertyId);
        unsubscribeFavoriteCheck();
        favoriteSubscription = isFavoriteUseCase.fetchFavorite(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<IsFavorite>() {
                    @Override
                    public void onCompleted() {}

                    // Errors are ignored, leaving isFavorite false and the button icon as it was.
                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(IsFavorite favorite) {
                        isFavorite = favorite.getFavorite();

                        if(favorite.getFavorite()) {
                            view.showFavorited();
                        } else {
                            view.showNotFavorited();
                        }
                    }
                });
    }

    private void addFavorite() {
        String password = userSession.getUserPassword();
        // An empty or null password is taken as not logged in: no request is made and isFavorite
        // is unchanged.
        if(TextUtils.isEmpty(password)) {
            view.showLoginRequired();
            return;
        }

        // The icon flips before the request finishes; onError reverts it and onNext confirms it.
        view.showFavorited();

        unsubscribeAddFavorite();
        FavoriteProperty.FavoriteRequest params = new FavoriteProperty.FavoriteRequest(password, propertyId);
        // Success is recorded only in onNext; if the observable completes without emitting,
        // isFavorite keeps its old value while the icon stays as shown.
        addFavoriteSubscription = addFavoriteUseCase.favorite(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        isFavorite = false;
                        view.showNotFavorited();
                    }

                    @Override
                    public void onNext(Void results) {
                        isFavorite = true;
                        view.showFavorited();
                    }
                });
    }

    private void removeFavorite() {
        String password = userSession.getUserPassword();
        if(TextUtils.isEmpty(password)) {
            view.showLoginRequired();
            return;
        }

        unsubscribeRemoveFavorite();
        view.showNotFavorited();
        UnfavoriteProperty.UnfavoriteRequest params = new UnfavoriteProperty.UnfavoriteRequest(password, propertyId);
        removeFavoriteSubscription = removeFavoriteUseCase.unfavorite(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        isFavorite = true;
                        view.showFavorited();
                    }

                    @Override
                    public void onNext(Void results) {
                        isFavorite = false;
                        view.showNotFavorited();
                        // A successful unfavorite also finishes the screen with RESULT_OK.
                        view.closeScreen();
                    }
                });
    }

    private void loadProperty(String propertyId) {
        // Progress appears before the fetch and is hidden on either outcome.
        view.showProgress();
        unsubscribePropertyLoad();
        GetProperty.PropertyRequest params = new GetProperty.PropertyRequest(propertyId);
        propertySubscription = getPropertyUseCase.getProperty(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Property>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Shows the exception's message text, which may be null.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(Property property) {
                        view.hideProgress();
                        // Uses the mode stored by start, which is assigned before loadProperty is
                        // called.
                        view.showProperty(property, mode);
                    }
                });

    }
}
