/*
 * Shows a user's profile screen. onCreate binds the views, sets up the toolbar, injects a
 * ProfilePresenter and asks it to load the user named in the intent, while the avatar loads at the
 * same time. The presenter then calls back through the ProfileView methods to fill in name and
 * bio, toggle the floating button, show the owner's properties in a fragment, or open the edit or
 * chat screen. The shared-element enter transition stays postponed until the avatar loads, fails,
 * or falls back to the default image.
 */
package sd.aqar.profile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import sd.aqar.R;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.commons.BaseActivity;
import sd.aqar.domain.users.models.User;
import sd.aqar.profile.injection.DaggerProfileComponent;
import sd.aqar.profile.injection.ProfileModule;
import sd.aqar.profile.update.UpdateProfileActivity;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListPresenter;

public class ProfileActivity extends BaseActivity implements ProfileView {


    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewProfileImage)
    ImageView profileImage;

    @BindView(R.id.viewProfileName)
    TextView profileName;

    @BindView(R.id.viewProfileBio)
    TextView profileBio;

    @BindView(R.id.profileFloatingButton)
    FloatingActionButton profileFloatingButton;

    ProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);

        // Binding must come before any use of the view fields below, including the transition name
        // and the toolbar.
        ButterKnife.bind(this);
        // Postponing keeps the incoming shared-element animation from starting before the avatar
        // is in place; every branch below has to resume it, or the transition never starts.
        supportPostponeEnterTransition();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Transition names exist only from Lollipop on, hence the version check.
            profileImage.setTransitionName("userImage");
        }

        setupToolbar();

        // Must run before presenter.loadProfile below, since presenter stays null until inject
        // sets it.
        injectDependencies();


        //Extract from intent
        String userId = getIntent().getStringExtra("EXTRA_OWNER_ID");
        // Either extra may be absent: an empty owner id makes the presenter fall back to the
        // signed-in user, and an empty thumbnail URL selects the default avatar below.
        String thumbUrl = getIntent().getStringExtra("EXTRA_OWNER_AVATAR_THUMBNAIL_URL");

        // The shared-element transition resumes once the avatar has loaded or failed
        if (!TextUtils.isEmpty(thumbUrl)) {
            // fit() waits until profileImage has been measured and resizes the image to its
            // bounds.
            Picasso.with(this)
                    .load(thumbUrl).fit().into(profileImage, new Callback() {
                @Override
                public void onSuccess() {
                    supportStartPostponedEnterTransition();
                }

                @Override
                public void onError() {
                    supportStartPostponedEnterTransition();
                }
            });
        } else {
            profileImage.setImageResource(R.drawable.ic_avatar);
            supportStartPostponedEnterTransition();
        }

        // Called after the avatar request is queued, so both loads run together; the presenter
        // also places the owner's property list.
        presenter.loadProfile(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers destruction before injectDependencies has set presenter;
        // presenter.onDestroy cancels a pending profile request.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void injectDependencies() {

        // Builds a new component on each call and uses it to set the presenter field on this
        // activity.
        DaggerProfileComponent.builder()
                .appComponent(getAppComponent())
                .profileModule(new ProfileModule(this))
                .build().inject(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProfile(User user, Boolean isOwner) {

        // An empty name or bio shows "--" instead of blank text.
        String name = user.getFullName();
        String bio = user.getBio();
        String mobile = user.getMobile();
        user.getAvatarThumbUrl();

        if (TextUtils.isEmpty(name)) {
            profileName.setText("--");
        } else {
            profileName.setText(name);
        }

        if (TextUtils.isEmpty(bio)) {
            profileBio.setText("--");
        } else {
            profileBio.setText(bio);
        }

        // isOwner only picks the icon; the presenter chooses the click action from its own
        // ownership flag.
        if (isOwner) {
            profileFloatingButton.setImageResource(R.drawable.ic_mode_edit_white_24px);
        } else {
            profileFloatingButton.setImageResource(R.drawable.ic_chat_white_24dp);
        }

        // The mobile number becomes the collapsing title; without one, the title stays the empty
        // string set in setupToolbar.
        if (mobile != null && getSupportActionBar() != null) {
            collapsingToolbarLayout.setTitle(mobile);
            collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expanding_toolbar_text);
        }

    }

    @OnClick(R.id.profileFloatingButton)
    public void onEditClicked() {
        presenter.onEditClicked();
    }

    @Override
    public void openEditProfile(User user) {

        // Copies the current profile fields into extras for the edit screen; the avatar extra
        // carries the thumbnail URL.
        Intent userProfileIntent = new Intent(this, UpdateProfileActivity.class);

        userProfileIntent.putExtra("EXTRA_USER_NAME", user.getFullName());
        userProfileIntent.putExtra("EXTRA_USER_EMAIL", user.getEmail());
        userProfileIntent.putExtra("EXTRA_USER_BIO", user.getBio());
        userProfileIntent.putExtra("EXTRA_USER_MOBILE", user.getMobile());
        userProfileIntent.putExtra("EXTRA_USER_AVATAR", user.getAvatarThumbUrl());

        startActivity(userProfileIntent);
    }

    @Override
    public void openChat(String receiverId, String receiverName) {
        Intent messageIntent = new Intent(this, MessagesActivity.class);
        messageIntent.putExtra(MessagesActivity.receiverIdExtra, receiverId);
        messageIntent.putExtra(MessagesActivity.receiverNameExtra, receiverName);
        startActivity(messageIntent);
    }

    @Override
    public void showOwnerProperties(String ownerId) {

        // Filters the property list to items owned by ownerId and puts it in fragmentPlaceholder;
        // replace means a repeated call swaps out the previous list instead of stacking another.
        FilterInput input = FilterInput.builder().setOwnerId(ownerId).build();

        PropertyListFragment propertyListFragment = PropertyListFragment.newInstance(PropertyListPresenter.ListType.OWNER_PROPERTIES, input);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentPlaceholder, propertyListFragment).commit();

    }

    @Override
    public void hideFloatingButton() {
        profileFloatingButton.setVisibility(View.GONE);
    }

    @Override
    public void showFloatingButton() {
        profileFloatingButton.setVisibility(View.VISIBLE);
        // Starts fully transparent and fades to opaque over 800 ms, since the button was GONE
        // while loading.
        profileFloatingButton.setAlpha(0.0f);
        profileFloatingButton.animate().alpha(1.0f).setDuration(800);
    }

    @Override
    public void showLoginRequiredMessage() {
        Toast.makeText(this, getString(R.string.please_login_first_chat), Toast.LENGTH_LONG).show();
    }

    /**
     * Sets toolbar to screen
     */
    private void setupToolbar() {
        // The toolbar must be set as the action bar before getSupportActionBar returns it; the
        // empty title keeps the activity label off the collapsing header.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar acts like back, and returning true marks the
            // event as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
