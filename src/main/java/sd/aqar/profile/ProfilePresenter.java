/*
 * Drives the profile screen. loadProfile decides whose profile to show and whether it belongs to
 * the signed-in user. fetchProfile loads that user off the main thread and pushes it to the view,
 * and onEditClicked routes the floating button to editing, chat or a login prompt. The query,
 * fetched user and ownership flag are kept between these calls, and the button stays hidden until
 * a user arrives. onDestroy cancels a pending fetch.
 */
package sd.aqar.profile;

import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.users.UserFetcher;
import sd.aqar.domain.users.models.User;

public class ProfilePresenter {


    private final ProfileView view;
    private final UserFetcher userRepository;
    private final UserPreferences session;

    private Subscription subscription;

    private String query;
    private User user;
    private boolean ownProfile;

    public ProfilePresenter(ProfileView view, UserFetcher userRepository, UserPreferences session) {
        this.view = view;
        this.userRepository = userRepository;
        this.session = session;
    }

    public void loadProfile(String userId) {

        // Without an id the signed-in user's own profile is shown
        query = userId;
        if (TextUtils.isEmpty(userId)) {
            query = session.getUserId();
        }

        // Ownership is an id comparison; for example, with no extra and signed-in id "u1", query
        // becomes "u1" and ownProfile is true, while an extra of "u2" gives false.
        ownProfile = query.equals(session.getUserId());

        fetchProfile();

        // Runs right after the fetch starts, not after it finishes, so the property list loads
        // alongside the profile.
        view.showOwnerProperties(query);
    }

    public void onDestroy() {
        unsubscribe();
    }

    private void unsubscribe() {
        // The guard makes onDestroy a no-op before any fetch or after the stream has already
        // ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    public void fetchProfile() {

        view.showProgress();
        view.hideFloatingButton();

        // subscribeOn runs the fetch on the io scheduler and observeOn delivers results on the
        // main thread, so the view calls happen on the UI thread whatever order these two are
        // written in.
        subscription = userRepository.fetchUser(new UserFetcher.UserIdRequest(query))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the floating button stays hidden, because only a delivered user
                    // shows it again.
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        handleUser(user);
                    }

                    public void handleUser(User user) {
                        ProfilePresenter.this.user = user;
                        // The button is shown only after user is stored, and onEditClicked reads
                        // that stored user.
                        view.showFloatingButton();
                        view.hideProgress();
                        view.showProfile(user, ownProfile);
                    }
                });

    }

    public void onEditClicked() {
        // Owners go to editing; other viewers need a non-empty session id to open a chat, and
        // otherwise get the login message.
        if (ownProfile) {
            view.openEditProfile(user);
        } else if (TextUtils.isEmpty(session.getUserId())) {
            view.showLoginRequiredMessage();
        } else {
            view.openChat(query, user.getFullName());
        }

    }
}
