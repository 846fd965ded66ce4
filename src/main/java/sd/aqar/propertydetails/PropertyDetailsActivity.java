/*
 * Displays one property: a header with a swipeable image gallery, a title, a views count and a
 * favorite button, with a details fragment below. onCreate binds views, injects the presenter and
 * sets up the toolbar. It then reads either a property id (link mode) or a parcelled Property from
 * the intent and hands both to the presenter. The presenter calls back through the
 * PropertyDetailsView methods: showProperty fills the header and swaps in the fragment, and the
 * favorite button drives presenter.toggleFavorite. onDestroy stops the presenter so its pending
 * requests are unsubscribed.
 */
package sd.aqar.propertydetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.parceler.Parcels;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;
import sd.aqar.domain.properties.models.Attachment;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.imageviewer.ImageViewerActivity;
import sd.aqar.propertydetails.di.PropertyDetailsComponentImpl;
import sd.aqar.propertydetails.di.PropertyDetailsModule;

public class PropertyDetailsActivity extends BaseActivity implements PropertyDetailsView  {

    @BindView(R.id.fragmentPlaceholder)
    ViewGroup fragmentPlaceholder;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageSlidingViewGroup)
    ViewGroup imageSlidingViewGroup;
    @BindView(R.id.imagesViewPager)
    ViewPager imagesViewPager;
    @BindView(R.id.circleIndicatorView)
    CircleIndicator circleIndicator;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.favoriteButton)
    ImageView favoriteButton;
    @BindView(R.id.viewsCountTextView)
    TextView viewsCountTextView;

    /**
     * Assigned by PropertyDetailsInjector during injectDependencies; it is package-private so the
     * injector can set it.
     */
    PropertyDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_property_details);
        ButterKnife.bind(this);

        // Must run before presenter.start below, since presenter is null until injection.
        injectDependencies();
        setupToolbar();

        // The mode decides where the data comes from. In link mode only an id arrives and property
        // stays null; in every other mode the whole Property arrives parcelled and propertyId
        // stays null.
        PropertyMode mode = (PropertyMode)getIntent().getSerializableExtra("EXTRA_MY_PROPERTY_MODE");
        String propertyId = null;
        Property property = null;
        if(mode == PropertyMode.LINK_MODE) {
            propertyId = getIntent().getStringExtra("EXTRA_PROPERTY_ID");
        } else {
            Parcelable parcelResult = getIntent().getParcelableExtra("EXTRA_PROPERTY");
            property = Parcels.unwrap(parcelResult);
        }

        presenter.start(property, propertyId, mode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded so destroy does not fail when the presenter was never injected.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @OnClick(R.id.favoriteButton)
    public void onFavoriteClicked() {
        presenter.toggleFavorite();
    }

    private void injectDependencies() {
        // Builds a component from the app-wide component plus a module that wraps this activity as
        // the view, then fills the presenter field.
        PropertyDetailsComponentImpl.builder()
            .setAppComponent(getAppComponent())
            .setModule(new PropertyDetailsModule(this))
            .build()
            .inject(this);
    }

    /**
     * Fills the collapsing header from the property; it is called only through showProperty.
     */
    private void bindProperty(Property property) {
        Attachment[] attachment = property.getAttachments();
        String propertyId = property.getPropertyId();
        List<String> imageUrls = new ArrayList<String>();
        // Without attachments the list stays empty, which gives a gallery with zero pages.
        if(attachment != null) {
            for(Attachment att : attachment) {
                imageUrls.add(att.getUrl());
            }
        }
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, imageUrls);
        imagesViewPager.setAdapter(pagerAdapter);
        imagesViewPager.setCurrentItem(0);
        circleIndicator.setViewPager(imagesViewPager);

        String categoryName = property.getCategory().getCategoryName();
        String title;
        // Offer type id 1 is treated as renting; any other id gives the sale title.
        boolean rentingMode = property.getOfferType().getOfferTypeId() == 1;
        if(rentingMode) {
            title = getString(R.string.offer_for_rent, categoryName);
        } else {
            title = getString(R.string.offer_for_sale, categoryName);
        }
        // The computed title is written back onto the property, so the fragment created in
        // showProperty receives it too.
        property.setTitle(title);
        String adNumber = property.getAdNumber();

        // With ad number 42, for example, the header reads the title followed by " #42"; an empty
        // or null ad number shows just the title.
        if(!TextUtils.isEmpty(adNumber)) {
            collapsingToolbarLayout.setTitle(title + " #" + adNumber);
        } else {
            collapsingToolbarLayout.setTitle(title);
        }

        // A confirmed single tap on the gallery opens the image viewer with all URLs and a fixed
        // title; swipes are not single taps, so paging still works.
        final GestureDetector gdt = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                Intent imageViewerIntent = new Intent(PropertyDetailsActivity.this, ImageViewerActivity.class);
                Bundle extras = new Bundle();
                // The cast holds because imageUrls is created as an ArrayList above.
                extras.putStringArrayList("KEY_IMAGES", (ArrayList<String>) imageUrls);
                extras.putString("KEY_TITLE", getString(R.string.property_images));

                imageViewerIntent.putExtras(extras);
                startActivity(imageViewerIntent);
                return super.onSingleTapConfirmed(event);
            }
        });

        imagesViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdt.onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the ViewPager still handles
                // swipes while the detector only watches.
                return false;
            }
        });


        int viewsCount = property.getViewsCount();
        viewsCountTextView.setText(String.valueOf(viewsCount));
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Left empty here; bindProperty sets the visible title on the collapsing toolbar
            // layout instead.
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFavorited() {
        favoriteButton.setImageResource(R.drawable.ic_favorite_red_400_24dp);
    }

    @Override
    public void showNotFavorited() {
        favoriteButton.setImageResource(R.drawable.ic_favorite_white_24dp);
    }

    @Override
    public void showLoginRequired() {
        Toast.makeText(this, getResources().getString(R.string.login_to_favorite), Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideFavoriteButton() {
        favoriteButton.setVisibility(View.GONE);
    }

    @Override
    public void closeScreen() {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProperty(Property property, PropertyMode mode) {
        bindProperty(property);
        // commitAllowingStateLoss lets the replace go through even if this callback arrives after
        // the activity's state was saved; that transaction is then not restored.
        PropertyDetailsFragment detailsFragment = PropertyDetailsFragment.newInstance(Parcels.wrap(property), mode);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentPlaceholder, detailsFragment)
                .commitAllowingStateLoss();
    }

    /**
     * LINK_MODE loads the property by id; only NORMAL_MODE checks and shows the favorite button.
     */
    public enum PropertyMode {MY_PROPERTY_MODE, PREVIEW_MODE, NORMAL_MODE, LINK_MODE}
}
