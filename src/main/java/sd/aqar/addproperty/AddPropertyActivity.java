/*
 * Runs the add-property wizard. The steps, driven by a StepNavigator targeted at this activity,
 * call the AddPropertyPresenter methods to swap the page fragment and to set the title, progress
 * and button visibility. A forward button does not move on by itself: it hands the current page a
 * listener, and the page's onConfirmed call advances the navigator. Sending goes to the injected
 * AddPropertyPresenter2, whose outcome returns through the loading, error and success methods.
 */
package sd.aqar.addproperty;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import sd.aqar.R;
import sd.aqar.addproperty.di.AddPropertyModule;
import sd.aqar.addproperty.di.DaggerAddPropertyComponent;
import sd.aqar.addproperty.filldetails.FillDetailsFragment;
import sd.aqar.addproperty.holder.StringListHolder;
import sd.aqar.addproperty.preview.PreviewFragment;
import sd.aqar.addproperty.selectattributes.SelectAttributesFragment;
import sd.aqar.addproperty.selectcategory.SelectCategoryFragment;
import sd.aqar.addproperty.selectimage.SelectImageFragment;
import sd.aqar.addproperty.selectlocation.SelectLocationFragment;
import sd.aqar.addproperty.steps.StepNavigator;
import sd.aqar.addproperty.steps.WizardStep;
import sd.aqar.commons.BaseActivity;
import sd.aqar.domain.properties.models.SearchFilter;

/**
 * The add-property wizard. Each step shows one page; next, preview and end go on only when the page
 * confirms its input. The property being drafted lives in the SearchFilter singleton. Opened with
 * EXTRA_MODE set to WizardStep.Mode.UPDATE_MODE it edits the property filled into that filter.
 */
public class AddPropertyActivity extends BaseActivity implements AddPropertyPresenter {

    /** A WizardStep.Mode; without it the wizard adds a new property. */
    public static final String EXTRA_MODE = "EXTRA_MODE";

    /**
     * The activity hands a single instance, pageListener, to whichever page is current.
     */
    public interface PageListener {
        void onConfirmed();
        void onCancelled();
    }

    /**
     * Set by AddPropertyActivityMembersInjector during the inject call in onCreate; it is
     * package-private so that injector, in the same package, can assign it.
     */
    AddPropertyPresenter2 presenter;

    private StepNavigator navigator;
    /**
     * The page now in pageContainer, kept by showPage; a forward tap before any page is shown does
     * nothing.
     */
    private AddPropertyPage currentPage;
    private ProgressBar stepProgressBar;
    private View prevButton, nextButton, previewButton, endButton;
    private ProgressDialog progressDialog;

    /**
     * Shared by all three forward buttons, so next, preview and end each only advance the
     * navigator once the page confirms; the navigator decides which step follows.
     */
    private final PageListener pageListener = new PageListener() {
        @Override
        public void onConfirmed() {
            navigator.advance();
        }

        // Left empty, so a page that refuses keeps the wizard on the current step.
        @Override
        public void onCancelled() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_property);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        stepProgressBar = (ProgressBar) findViewById(R.id.stepProgressBar);
        prevButton = findViewById(R.id.prevButton);
        nextButton = findViewById(R.id.nextButton);
        previewButton = findViewById(R.id.previewButton);
        endButton = findViewById(R.id.endButton);

        // Going back skips the page check, so the current page's input need not be valid to leave
        // it backwards.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.goBack();
            }
        });
        View.OnClickListener forward = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the listener is the request to confirm: the page checks its input and
                // calls onConfirmed or onCancelled, as ConditionsFragment does at once.
                if (currentPage != null) currentPage.setPageListener(pageListener);
            }
        };
        nextButton.setOnClickListener(forward);
        previewButton.setOnClickListener(forward);
        endButton.setOnClickListener(forward);

        // Injection runs before the navigator is built, so presenter is already set when a step
        // first calls submitAddRequest or submitUpdateRequest.
        DaggerAddPropertyComponent.builder()
                .addPropertyModule(new AddPropertyModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        // A missing extra means add mode; an extra holding some other Serializable type makes this
        // cast throw ClassCastException.
        WizardStep.Mode mode = (WizardStep.Mode) getIntent().getSerializableExtra(EXTRA_MODE);
        navigator = new StepNavigator(mode != null ? mode : WizardStep.Mode.ADD_MODE);
        navigator.setTarget(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes any send still running so its callbacks do not reach this destroyed
        // activity, and dismisses a showing dialog so its window is not left attached.
        if (presenter != null) presenter.detach();
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // On the first step back closes the wizard; on any later step it only returns one step.
        if (navigator.isAtStart()) {
            finish();
        } else {
            navigator.goBack();
        }
    }

    /**
     * The image page starts the picker with this activity, so the picked paths arrive here and are
     * handed on to the page.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is forwarded, so a cancelled picker posts
        // nothing; the extra is cast on the assumption that it holds a list of path strings.
        if (requestCode == ImagePicker.IMAGE_PICKER_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> paths = (List<String>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_PATH);
            // Posted on the default EventBus, so only a subscriber registered at that moment
            // receives the paths.
            EventBus.getDefault().post(new StringListHolder(paths));
        }
    }

    private void showPage(AddPropertyPage page) {
        currentPage = page;
        // replace leaves one page in the container, and with no back-stack entry the back key
        // stays with onBackPressed and the navigator, not the fragment manager.
        getSupportFragmentManager().beginTransaction().replace(R.id.pageContainer, page).commit();
    }

    @Override
    public void showAddConditions() {
        // The same ConditionsFragment serves both modes; only the text resource passed in differs.
        showPage(ConditionsFragment.newInstance(R.string.add_property_conditions));
    }

    @Override
    public void setAddConditionsTitle() {
        setTitle(R.string.add_property_conditions_title);
    }

    @Override
    public void showUpdateConditions() {
        showPage(ConditionsFragment.newInstance(R.string.update_property_conditions));
    }

    @Override
    public void setUpdateConditionsTitle() {
        setTitle(R.string.update_property_conditions_title);
    }

    @Override
    public void setStepProgress(int step) {
        stepProgressBar.setProgress(step);
    }

    @Override
    public void showPrevStep() {
        prevButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePrevStep() {
        prevButton.setVisibility(View.GONE);
    }

    @Override
    public void showNextStep() {
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextStep() {
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void showPreviewStep() {
        previewButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePreviewStep() {
        previewButton.setVisibility(View.GONE);
    }

    @Override
    public void showEndStep() {
        endButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEndStep() {
        endButton.setVisibility(View.GONE);
    }

    @Override
    public void showSelectCategory() {
        showPage(new SelectCategoryFragment());
    }

    @Override
    public void setSelectCategoryTitle() {
        setTitle(R.string.select_category);
    }

    @Override
    public void showSelectImages() {
        showPage(new SelectImageFragment());
    }

    @Override
    public void setSelectImagesTitle() {
        setTitle(R.string.property_images);
    }

    @Override
    public void showSelectLocation() {
        showPage(new SelectLocationFragment());
    }

    @Override
    public void setSelectLocationTitle() {
        setTitle(R.string.property_address);
    }

    @Override
    public void showSelectAttributes() {
        showPage(new SelectAttributesFragment());
    }

    @Override
    public void setSelectAttributesTitle() {
        setTitle(R.string.property_attributes_title);
    }

    @Override
    public void showFillDetails() {
        showPage(new FillDetailsFragment());
    }

    @Override
    public void setFillDetailsTitle() {
        setTitle(R.string.property_details_title);
    }

    @Override
    public void showPreview() {
        showPage(new PreviewFragment());
    }

    @Override
    public void setPreviewTitle() {
        setTitle(R.string.property_preview_title);
    }

    @Override
    public void submitAddRequest() {
        presenter.submitProperty();
    }

    @Override
    public void submitUpdateRequest() {
        presenter.updateProperty();
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog that cannot be cancelled, so the user cannot dismiss it
        // while a send runs; hideLoading closes the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * A failed send goes back to the preview, so end can send again.
     */
    @Override
    public void showNetworkError() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_LONG).show();
        navigator.goBack();
    }

    @Override
    public void showErrorMessage(String message) {
        // Shows the message as given and steps back like showNetworkError, so end can be pressed
        // again.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        navigator.goBack();
    }

    @Override
    public void onPropertySubmitted() {
        Toast.makeText(this, R.string.property_submitted, Toast.LENGTH_LONG).show();
        // The shared filter is cleared only on success, so a failed send keeps the input for
        // another try.
        SearchFilter.getInstance().clear();
        finish();
    }

    @Override
    public void onPropertyUpdated() {
        Toast.makeText(this, R.string.property_updated, Toast.LENGTH_LONG).show();
        SearchFilter.getInstance().clear();
        // Only the update path sets RESULT_OK, so an activity that started the edit for a result
        // can tell it succeeded; an added property finishes with the default result.
        setResult(RESULT_OK);
        finish();
    }
}
