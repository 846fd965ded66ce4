/*
 * Add-property wizard page that shows the property being entered, rendered by the property-details
 * screen in preview mode. When its view is created it builds its Dagger component, which sets the
 * presenter. Once the activity is created it asks the presenter to present the property. The
 * presenter calls back showPreview, which embeds a details fragment. The page-listener hook does
 * not store the listener; it opens a confirm dialog whose OK button forwards to onConfirmed.
 */
package sd.aqar.addproperty.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.parceler.Parcels;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPage;
import sd.aqar.addproperty.preview.di.DaggerPreviewComponent;
import sd.aqar.addproperty.preview.di.PreviewModule;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.propertydetails.PropertyDetailsFragment;

public class PreviewFragment extends AddPropertyPage implements PreviewView {

    /**
     * Set by the generated members injector during injectDependencies and null until then, so
     * nothing may use it before onViewCreated.
     */
    PreviewPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_preview_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must happen here, before onActivityCreated, because that callback is the first
        // to use the presenter.
        injectDependencies();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onViewCreated having run earlier in the lifecycle; if it had not, the
        // presenter field would still be null and this call would throw.
        presenter.presentProperty();
    }

    /**
     * Each call shows a new confirm dialog. listener.onConfirmed runs only on the positive button,
     * and cancel just dismisses the dialog without notifying anyone.
     */
    @Override
    public void setPageListener(final AddPropertyActivity.PageListener listener) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.submit_property)
                .content(R.string.submit_property_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        listener.onConfirmed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds a fresh component for this fragment instance, binding the fragment itself as the
     * view. getAppComponent is inherited, and a null value makes the builder throw.
     */
    private void injectDependencies() {
        DaggerPreviewComponent.builder()
                .appComponent(getAppComponent())
                .module(new PreviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showPreview(Property property) {
        // Parcels.wrap turns the property into a Parcelable so it can be handed to the details
        // fragment together with the preview mode flag.
        PropertyDetailsFragment fragment = PropertyDetailsFragment.newInstance(Parcels.wrap(property), PropertyDetailsActivity.PropertyMode.PREVIEW_MODE);
        // Every call puts a new details fragment in contentView, replacing any earlier one.
        getChildFragmentManager().beginTransaction().replace(R.id.contentView, fragment).commit();
    }

}
