/*
 * Shows one property's status, description, address, price, size, images, amenities, attributes,
 * owner and location, and offers calling, chatting, editing and status changes. newInstance passes
 * a Parcels-wrapped property and a mode as arguments. onCreateView binds the views and click
 * listeners, and onViewCreated injects the presenter, unwraps the arguments and hands both to it.
 * The presenter then fills the screen through the PropertyDetailsView2 callbacks. PREVIEW_MODE
 * hides the owner actions, blocks opening the owner profile, and is the only mode that lists
 * images inline. One progress dialog reference is shared by showLoading, hideLoading, showError,
 * finishScreen and onDestroyView.
 */
package sd.aqar.propertydetails;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.steps.WizardStep;
import sd.aqar.app.UserPreferences;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.commons.BaseFragment;
import sd.aqar.domain.properties.models.Attachment;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.domain.users.models.User;
import sd.aqar.imageviewer.ImageViewerActivity;
import sd.aqar.login.LoginActivity;
import sd.aqar.profile.ProfileActivity;
import sd.aqar.properties.RequiredAttributesLoader;
import sd.aqar.propertydetails.di.PropertyDetailsComponentImpl2;
import sd.aqar.propertydetails.di.PropertyDetailsModule2;
import sd.aqar.util.LocaleManager;

/**
 * The details body of a property, driven by PropertyDetailsPresenter2. Hosted by
 * PropertyDetailsActivity and by the add-property wizard's preview page.
 */
public class PropertyDetailsFragment extends BaseFragment implements PropertyDetailsView2 {

    /**
     * Argument keys that newInstance writes and onViewCreated reads back; the two must stay equal.
     */
    private static final String ARG_PROPERTY = "ARG_PROPERTY";
    private static final String ARG_MODE = "ARG_MODE";

    /**
     * These fields are package-private so PropertyDetailsFragmentMembersInjector, in the same
     * package, can set them; they are null until injection runs in onViewCreated.
     */
    PropertyDetailsPresenter2 mPresenter;
    UserPreferences mUserSession;
    LocaleManager mAnalytics;

    /**
     * Set in onViewCreated from the arguments. Every click handler reads it, so handlers assume
     * onViewCreated has already run.
     */
    private Property property;
    private PropertyDetailsActivity.PropertyMode mode;
    /**
     * Holds only the most recently shown dialog; hideLoading can dismiss only this one.
     */
    private MaterialDialog progressDialog;

    private TextView statusTextView;
    private TextView descriptionTextView;
    private TextView addressTextView;
    private TextView priceTextView;
    private ImageView priceImageView;
    private TextView sizeTextView;
    private ImageView sizeImageView;
    private ViewGroup imagesViewGroup;
    private LinearLayout imagesContainer;
    private LinearLayout amenitiesViewGroup;
    private TextView noAmenitiesTextView;
    private LinearLayout attributesViewGroup;
    private ViewGroup ownerViewGroup;
    private TextView ownerNameTextView;
    private TextView ownerBioTextView;
    private TextView ownerPhoneTextView;
    private TextView ownerEmailTextView;
    private ImageView ownerAvatarImageView;
    private TextView noOwnerTextView;
    private ViewGroup locationViewGroup;
    private TextView noLocationTextView;
    private ViewGroup actionsViewGroup;
    private ViewGroup ownerActionsViewGroup;
    private View superviseButton;

    /**
     * The caller wraps the property with Parcels before passing it in, because onViewCreated
     * unwraps it with Parcels.unwrap. The mode travels as a Serializable.
     */
    public static PropertyDetailsFragment newInstance(Parcelable wrappedProperty, PropertyDetailsActivity.PropertyMode mode) {
        PropertyDetailsFragment fragment = new PropertyDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROPERTY, wrappedProperty);
        args.putSerializable(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up once here and kept in fields, because the presenter callbacks write
        // to them later.
        View view = inflater.inflate(R.layout.fragment_property_details, container, false);
        statusTextView = (TextView) view.findViewById(R.id.statusTextView);
        descriptionTextView = (TextView) view.findViewById(R.id.descriptionTextView);
        addressTextView = (TextView) view.findViewById(R.id.addressTextView);
        priceTextView = (TextView) view.findViewById(R.id.priceTextView);
        priceImageView = (ImageView) view.findViewById(R.id.priceImageView);
        sizeTextView = (TextView) view.findViewById(R.id.sizeTextView);
        sizeImageView = (ImageView) view.findViewById(R.id.sizeImageView);
        imagesViewGroup = (ViewGroup) view.findViewById(R.id.imagesViewGroup);
        imagesContainer = (LinearLayout) view.findViewById(R.id.imagesContainer);
        amenitiesViewGroup = (LinearLayout) view.findViewById(R.id.amenitiesViewGroup);
        noAmenitiesTextView = (TextView) view.findViewById(R.id.noAmenitiesTextView);
        attributesViewGroup = (LinearLayout) view.findViewById(R.id.attributesViewGroup);
        ownerViewGroup = (ViewGroup) view.findViewById(R.id.ownerViewGroup);
        ownerNameTextView = (TextView) view.findViewById(R.id.ownerNameTextView);
        ownerBioTextView = (TextView) view.findViewById(R.id.ownerBioTextView);
        ownerPhoneTextView = (TextView) view.findViewById(R.id.ownerPhoneTextView);
        ownerEmailTextView = (TextView) view.findViewById(R.id.ownerEmailTextView);
        ownerAvatarImageView = (ImageView) view.findViewById(R.id.ownerAvatarImageView);
        noOwnerTextView = (TextView) view.findViewById(R.id.noOwnerTextView);
        locationViewGroup = (ViewGroup) view.findViewById(R.id.locationViewGroup);
        noLocationTextView = (TextView) view.findViewById(R.id.noLocationTextView);
        actionsViewGroup = (ViewGroup) view.findViewById(R.id.actionsViewGroup);
        ownerActionsViewGroup = (ViewGroup) view.findViewById(R.id.ownerActionsViewGroup);
        superviseButton = view.findViewById(R.id.superviseButton);

        // The click handlers call into mPresenter and property, which are only set in
        // onViewCreated. That method runs right after this one returns and before the view can
        // receive taps.
        view.findViewById(R.id.callButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOwner();
            }
        });
        view.findViewById(R.id.chatButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactOwner();
            }
        });
        ownerViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOwnerProfile();
            }
        });
        // The presenter decides whether to call showLocation with coordinates.
        locationViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showMap();
            }
        });
        view.findViewById(R.id.editButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editProperty();
            }
        });
        // Manage and supervise share one picker. The flag only decides whether supervisor notes
        // are asked for and which presenter call follows.
        view.findViewById(R.id.manageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStatus(false);
            }
        });
        superviseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStatus(true);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before any use of mPresenter below. If it were moved after the
        // presenter calls, they would hit a null presenter.
        PropertyDetailsComponentImpl2.builder()
                .setComponent(getAppComponent())
                .setAppModule(new PropertyDetailsModule2(this))
                .build()
                .injectFragment(this);

        // Unwraps the Parcels wrapper that newInstance stored, turning it back into the Property
        // object.
        property = Parcels.unwrap(getArguments().getParcelable(ARG_PROPERTY));
        mode = (PropertyDetailsActivity.PropertyMode) getArguments().getSerializable(ARG_MODE);

        // showProperty hands over the property and mode before refreshView is called.
        mPresenter.showProperty(property, mode);
        mPresenter.refreshView();
        // The location row stays a plain link; the coordinates are checked when it is tapped.
        if (mode != PropertyDetailsActivity.PropertyMode.PREVIEW_MODE && mPresenter.canEdit()) {
            ownerActionsViewGroup.setVisibility(View.VISIBLE);
            superviseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any progress dialog still on screen, so it does not outlive the fragment's
        // view.
        hideLoading();
        // The null check covers a view torn down before onViewCreated injected the presenter.
        if (mPresenter != null) {
            mPresenter.unsubscribeAll();
        }
    }

    private void callOwner() {
        User owner = property.getOwner();
        // With no owner or an empty mobile number, the tap does nothing and nothing is posted to
        // the presenter.
        if (owner == null || TextUtils.isEmpty(owner.getMobile())) {
            return;
        }
        // postCall is sent before the dialer opens. ACTION_DIAL only opens the dialer with the
        // number filled in; the user still places the call.
        mPresenter.postCall();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.getMobile())));
    }

    private void contactOwner() {
        // Checks run in order: login, then canContact, then owner. A logged-out user is therefore
        // sent to login with an explanatory message, never shown the complete-profile toast.
        if (!mPresenter.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra(LoginActivity.EXTRA_MESSAGE, getString(R.string.login_to_contact_owner));
            startActivity(intent);
            return;
        }
        if (!mPresenter.canContact()) {
            Toast.makeText(getActivity(), R.string.complete_profile_to_contact_owner, Toast.LENGTH_LONG).show();
            return;
        }
        // The owner is checked only after both gates. A missing owner then ends silently, with no
        // message.
        User owner = property.getOwner();
        if (owner == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MessagesActivity.class);
        intent.putExtra(MessagesActivity.propertyIdExtra, property.getPropertyId());
        intent.putExtra(MessagesActivity.adNumberExtra, property.getAdNumber());
        intent.putExtra(MessagesActivity.receiverIdExtra, owner.getUserId());
        intent.putExtra(MessagesActivity.receiverNameExtra, owner.getFullName());
        startActivity(intent);
    }

    private void openOwnerProfile() {
        User owner = property.getOwner();
        // In preview the owner row is not a link, and a tap does nothing.
        if (owner == null || mode == PropertyDetailsActivity.PropertyMode.PREVIEW_MODE) {
            return;
        }
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("EXTRA_OWNER_ID", owner.getUserId());
        intent.putExtra("EXTRA_OWNER_AVATAR_THUMBNAIL_URL", owner.getAvatarThumbUrl());
        startActivity(intent);
    }

    /**
     * Opens the wizard in update mode, filled from this property. Required attributes are those
     * listed for the property's category and offer type.
     */
    private void editProperty() {
        // Collects the attribute ids required for this property's category and offer type. The map
        // links a category id to (offer type id, attribute id) pairs. For example, the pairs
        // (1,5), (2,7) and (1,9) with offer type 1 give the set {5, 9}.
        Set<Integer> requiredIds = new HashSet<>();
        // If the required-attribute map was never loaded, or has no entry for the category, the
        // set stays empty and the wizard gets no required ids.
        if (RequiredAttributesLoader.requiredAttributesById != null) {
            List<Pair<Integer, Integer>> pairs = RequiredAttributesLoader.requiredAttributesById.get(property.getCategory().getCategoryId());
            if (pairs != null) {
                for (Pair<Integer, Integer> pair : pairs) {
                    if (pair.first.equals(property.getOfferType().getOfferTypeId())) {
                        requiredIds.add(pair.second);
                    }
                }
            }
        }
        // SearchFilter is a shared singleton. Clearing it first keeps values left by an earlier
        // search or wizard run from mixing into the fields filled from this property.
        SearchFilter.getInstance().clear();
        SearchFilter.getInstance().fillFromProperty(property, requiredIds);
        Intent intent = new Intent(getActivity(), AddPropertyActivity.class);
        intent.putExtra("EXTRA_MODE", WizardStep.Mode.UPDATE_MODE);
        startActivity(intent);
    }

    /**
     * Picks a status; supervising then asks for the supervisor's notes.
     */
    private void chooseStatus(final boolean supervise) {
        // position indexes the statuses_id integers, so the statuses and statuses_id arrays must
        // list the same statuses in the same order and with the same length.
        final int[] statusIds = getResources().getIntArray(R.array.statuses_id);
        new MaterialDialog.Builder(getActivity())
                .title(supervise ? R.string.supervise_property : R.string.manage_property)
                .items(R.array.statuses)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, final int position, CharSequence text) {
                        // Manage submits the chosen status id at once. Supervise goes on to ask
                        // for notes.
                        if (!supervise) {
                            mPresenter.submitRating(statusIds[position]);
                            return;
                        }
                        // The notes dialog opens with the property's current supervisor notes. The
                        // third input argument allows empty input, so an empty note can be
                        // submitted.
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.supervisor_notes)
                                .input(getString(R.string.supervisor_notes), property.getSupervisorNotes(), true, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        mPresenter.submitReport(statusIds[position], input.toString());
                                    }
                                })
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancel)
                                .show();
                    }
                })
                .show();
    }

    /**
     * The hosting activity shows the images in its header; the preview page has no header, so the
     * images are listed here.
     */
    @Override
    public void showPropertyDetails(Property property) {
        // Null attachments give an empty list, which hides the image strip below.
        final ArrayList<String> imageUrls = new ArrayList<>();
        if (property.getAttachments() != null) {
            for (Attachment attachment : property.getAttachments()) {
                imageUrls.add(attachment.getUrl());
            }
        }
        // Old image views are removed before the mode check, so repeated calls never stack
        // duplicates, even when the strip ends up hidden.
        imagesContainer.removeAllViews();
        // Outside preview the hosting activity shows the images, so the strip is hidden. It is
        // also hidden in preview when there are no images.
        if (mode != PropertyDetailsActivity.PropertyMode.PREVIEW_MODE || imageUrls.isEmpty()) {
            imagesViewGroup.setVisibility(View.GONE);
            return;
        }
        imagesViewGroup.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (String url : imageUrls) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_property_image, imagesContainer, false);
            loadImage(imageView, url);
            // Every image opens the viewer with the full URL list, not just the tapped image.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ImageViewerActivity.class);
                    intent.putStringArrayListExtra("KEY_IMAGES", imageUrls);
                    intent.putExtra("KEY_TITLE", getString(R.string.property_images));
                    startActivity(intent);
                }
            });
            imagesContainer.addView(imageView);
        }
    }

    @Override
    public void showOwner(String ownerName, String ownerBio, String ownerPhone, String ownerEmail, String avatar) {
        ownerViewGroup.setVisibility(View.VISIBLE);
        noOwnerTextView.setVisibility(View.GONE);
        ownerNameTextView.setText(ownerName);
        ownerBioTextView.setText(ownerBio);
        ownerPhoneTextView.setText(ownerPhone);
        ownerEmailTextView.setText(ownerEmail);
        // A null or empty avatar falls back to the default drawable. Otherwise the same drawable
        // shows while Picasso loads the avatar.
        if (!TextUtils.isEmpty(avatar)) {
            Picasso.with(getActivity()).load(avatar).placeholder(R.drawable.ic_avatar).into(ownerAvatarImageView);
        } else {
            ownerAvatarImageView.setImageResource(R.drawable.ic_avatar);
        }
    }

    @Override
    public void showOwnerActions() {
        // Even if the presenter asks, owner actions never appear in preview.
        if (mode != PropertyDetailsActivity.PropertyMode.PREVIEW_MODE) {
            ownerActionsViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLocation(Double latitude, Double longitude) {
        Intent intent = new Intent(getActivity(), MapDetailsActivity.class);
        // The boxed Double values go into the Intent through the Serializable overload, so the map
        // screen must read them back as Serializable Double extras.
        intent.putExtra("EXTRA_LATITUDE", latitude);
        intent.putExtra("EXTRA_LONGITUDE", longitude);
        startActivity(intent);
    }

    @Override
    public void showAttributePair(String attributeTitle, String attributeDescription, String icon, String nextName, String nextDescription, String nextIcon) {
        // Each pair becomes one horizontal row whose two cells share the width equally. Rows are
        // appended under those already added.
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(attributeView(row, attributeTitle, attributeDescription, icon));
        row.addView(attributeView(row, nextName, nextDescription, nextIcon));
        attributesViewGroup.addView(row);
    }

    @Override
    public void showAttribute(String attributeTitle, String attributeDescription, String icon) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(attributeView(row, attributeTitle, attributeDescription, icon));
        attributesViewGroup.addView(row);
    }

    private View attributeView(ViewGroup parent, String title, String value, String icon) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_property_attribute, parent, false);
        // A zero width with weight 1 makes each cell take an equal share of its row: half each in
        // a pair row, the full width when alone.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ((TextView) view.findViewById(R.id.titleTextView)).setText(title);
        TextView valueTextView = (TextView) view.findViewById(R.id.valueTextView);
        valueTextView.setText(value);
        // A null value hides the value line. Amenities pass null, so they show only a title and an
        // icon.
        valueTextView.setVisibility(value == null ? View.GONE : View.VISIBLE);
        loadImage((ImageView) view.findViewById(R.id.iconImageView), icon);
        return view;
    }

    @Override
    public void showActions() {
        actionsViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideActions() {
        actionsViewGroup.setVisibility(View.GONE);
    }

    @Override
    public void showAmenity(String amenityName, String amenityImageUrl) {
        noAmenitiesTextView.setVisibility(View.GONE);
        // This addView form replaces the weighted params set in attributeView with full-width,
        // wrap-height params, so each amenity spans the container.
        amenitiesViewGroup.addView(attributeView(amenitiesViewGroup, amenityName, null, amenityImageUrl),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showNoAmenities() {
        // Only shows the empty message; any amenity views already added stay in place.
        noAmenitiesTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrice(Integer price, String priceImageResource, String currencyName, Integer sizeAsValue, SizeUnit sizeUnit, String unitImageResource) {
        // Locale.US fixes the grouping separator as a comma, whatever the device locale. For
        // example, 1500000 with currency "pound" gives "1,500,000 pound". A null price leaves the
        // text empty.
        priceTextView.setText(price == null ? "" : String.format(Locale.US, "%,d %s", price, currencyName));
        loadImage(priceImageView, priceImageResource);
        String unitName = sizeUnit != null ? sizeUnit.getUnitName() : "";
        // A null size leaves the text empty. A null unit still leaves a trailing space, so 300
        // gives "300 ".
        sizeTextView.setText(sizeAsValue == null ? "" : sizeAsValue + " " + unitName);
        loadImage(sizeImageView, unitImageResource);
    }

    @Override
    public void showDescription(String desc) {
        descriptionTextView.setText(desc);
    }

    @Override
    public void showNoDescription() {
        descriptionTextView.setText(R.string.no_description);
    }

    @Override
    public void showNoOwner() {
        ownerViewGroup.setVisibility(View.GONE);
        noOwnerTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoLocation() {
        locationViewGroup.setVisibility(View.GONE);
        noLocationTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        // The dialog is dismissed before the toast, so a failed action does not leave the
        // non-cancelable dialog blocking the screen.
        hideLoading();
        Toast.makeText(getActivity(), R.string.details_action_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        // The dialog cannot be cancelled by the user, so it stays until hideLoading dismisses it.
        // Each call replaces the stored reference.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    private void hideLoading() {
        // Safe to call when no dialog was ever shown or it is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showStatus(String statusName) {
        statusTextView.setText(statusName);
    }

    @Override
    public void showAvailable() {
        statusTextView.setText(R.string.property_available);
    }

    @Override
    public void showAddress(String address) {
        addressTextView.setText(address);
    }

    /**
     * The status changed: the hosting list reloads on RESULT_OK.
     */
    @Override
    public void finishScreen() {
        hideLoading();
        Activity activity = getActivity();
        // getActivity() returns null once the fragment is detached. In that case there is no
        // activity to finish or to give a result.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void setStatusColor(int color) {
        // The argument is a color resource id, resolved through the resources rather than used as
        // a raw color value.
        statusTextView.setTextColor(getResources().getColor(color));
    }

    /**
     * The wizard's preview holds local file paths; everything else holds URLs.
     */
    private void loadImage(ImageView imageView, String url) {
        // A null or empty value leaves the ImageView unchanged instead of clearing it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A string starting with "/" is loaded as a local File. Anything else goes to Picasso as a
        // URL or URI string.
        if (url.startsWith("/")) {
            Picasso.with(getActivity()).load(new File(url)).into(imageView);
        } else {
            Picasso.with(getActivity()).load(url).into(imageView);
        }
    }
}
