/*
 * Each send shows the loading dialog, drops any earlier subscription, then subscribes to the
 * submit or update use case, with the work on the io scheduler and the results on the main thread.
 * Success and failure are each logged to analytics and end with hideLoading before the screen is
 * told. The view is the AddPropertyPresenter interface the activity implements, and the activity
 * calls detach in onDestroy.
 */
package sd.aqar.addproperty;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.SubmitProperty;
import sd.aqar.domain.properties.UpdateProperty;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.util.AnalyticsLogger;

/**
 * Sends the property drafted in the SearchFilter singleton, as a new property or as an update, and
 * reports the outcome to the screen.
 */
public class AddPropertyPresenter2 {

    private final AddPropertyPresenter view;
    private final SubmitProperty submitPropertyUseCase;
    private final UpdateProperty updatePropertyUseCase;
    private final UserPreferences session;
    private final AnalyticsLogger analyticsLogger;
    /**
     * The send in flight, if any; replaced on each send and cancelled by detach.
     */
    private Subscription subscription;

    public AddPropertyPresenter2(AddPropertyPresenter view, SubmitProperty submitPropertyUseCase,
                                 UpdateProperty updatePropertyUseCase, UserPreferences session,
                                 AnalyticsLogger analyticsLogger) {
        this.view = view;
        this.submitPropertyUseCase = submitPropertyUseCase;
        this.updatePropertyUseCase = updatePropertyUseCase;
        this.session = session;
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * The api sends the filter's map type as the bearer token, so the stored token goes there.
     */
    private SearchFilter prepareFilter() {
        SearchFilter filter = SearchFilter.getInstance();
        filter.setMapType(session.getUserPassword());
        return filter;
    }

    public void submitProperty() {
        view.showLoading();
        // Cancelling first means a repeated tap on end never leaves two sends reporting back; only
        // the newest one reaches the view.
        detach();
        // subscribeOn moves the use case's work to the io scheduler wherever it is written in the
        // chain, while observeOn puts every callback below on the main thread, where the view can
        // be touched.
        subscription = submitPropertyUseCase.submit(prepareFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Property>() {
                    // Success is reported in onNext, when the created Property arrives, so
                    // completion has nothing left to do.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        analyticsLogger.logSubmitProperty(false);
                        showError(e);
                    }

                    @Override
                    public void onNext(Property property) {
                        analyticsLogger.logSubmitProperty(true);
                        view.hideLoading();
                        view.onPropertySubmitted();
                    }
                });
    }

    public void updateProperty() {
        view.showLoading();
        detach();
        subscription = updatePropertyUseCase.update(prepareFilter())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    // The update stream is typed Void, so success is reported on completion and
                    // onNext is ignored.
                    @Override
                    public void onCompleted() {
                        analyticsLogger.logUpdateProperty(true);
                        view.hideLoading();
                        view.onPropertyUpdated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        analyticsLogger.logUpdateProperty(false);
                        showError(e);
                    }

                    @Override
                    public void onNext(Void result) {
                    }
                });
    }

    private void showError(Throwable e) {
        view.hideLoading();
        // Example: a SocketTimeoutException during a send gives the timeout toast, while any other
        // Throwable shows its own message instead.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
            view.showNetworkError();
        } else {
            view.showErrorMessage(e.getMessage());
        }
    }

    public void detach() {
        // Can be called any number of times; with no subscription, or one already ended, it does
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
