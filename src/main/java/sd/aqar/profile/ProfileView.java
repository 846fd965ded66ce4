/*
 * Callbacks that ProfilePresenter uses to drive the profile screen: loading state, profile data,
 * the owner's property list, navigation to edit or chat, errors, and the floating button.
 */
package sd.aqar.profile;

import sd.aqar.domain.users.models.User;

public interface ProfileView {
    void showProgress();

    void showProfile(User user, Boolean isOwner);

    void showOwnerProperties(String ownerId);

    void openEditProfile(User user);

    void openChat(String receiverId, String receiverName);

    void hideProgress();

    void showError(String msg);

    void hideFloatingButton();

    void showFloatingButton();

    void showLoginRequiredMessage();
}
