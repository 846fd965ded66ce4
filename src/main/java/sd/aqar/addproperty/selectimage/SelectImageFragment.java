/*
 * Screen in the add-property flow where the user picks property photos. When the view is created
 * it builds its injection component and reads image scale sizes from remote config. Once the
 * activity exists it sets up a two-column grid and asks the presenter to load images already held
 * in the shared search filter. New image lists arrive as event-bus events while the fragment is
 * started, and a long press followed by a context-menu choice removes the pressed image. Before
 * the page is left, the page listener is confirmed directly when images exist, or only after the
 * user agrees in a dialog.
 */
package sd.aqar.addproperty.selectimage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPage;
import sd.aqar.addproperty.holder.StringListHolder;
import sd.aqar.addproperty.selectimage.injection.DaggerSelectImageComponent;
import sd.aqar.addproperty.selectimage.injection.SelectImageComponent;
import sd.aqar.addproperty.selectimage.injection.SelectImageModule;
import sd.aqar.commons.widgets.SpacingItemDecoration;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class SelectImageFragment
        extends AddPropertyPage
        implements SelectImageView {
    private ImageAdapter adapter;
    /**
     * Package-visible so the members injector can assign it; it is null until setupInjection runs
     * in onViewCreated.
     */
    SelectImagePresenter presenter;

    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;
    /**
     * Boxed values read from remote config in onViewCreated; openImagePicker unboxes them, so
     * onViewCreated must have run before the picker opens.
     */
    private Long scaleWidth, scaleHeight;

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so lists posted while the fragment is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onImageCapturedEvent(StringListHolder event) {
        // saveImages adds each delivered path to the presenter's list, to the grid and to the
        // shared filter.
        presenter.saveImages(event.getItems());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_property_image, container, false);
        // Fills the @BindView fields from the inflated layout and wires the fab click.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs here, before onActivityCreated uses the presenter.
        setupInjection();
        // Remote config returns 0 for a key that has no value.
        scaleWidth = FirebaseRemoteConfig.getInstance().getLong("property_image_scale_width");
        scaleHeight = FirebaseRemoteConfig.getInstance().getLong("property_image_scale_height");
        Log.v("SelectImageFragment", "Firebase width*height:" + scaleWidth + "*" + scaleHeight);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadImages runs, because the presenter's callback writes
        // straight into it.
        setupRecyclerView();
        presenter.loadImages();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        Log.v("SelectImageFragment", "fragment onCreateContextMenu");
        // Inflates the delete menu for any view registered for context menus; here that is the
        // recycler view.
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.context_menu_delete_images, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Log.v("SelectImageFragment", "onContextItemSelected");
        // Uses the position the adapter stored on long press, so any chosen menu item removes the
        // image that was last long-pressed. For example, long-pressing the third tile stores 2,
        // and removeImage(2) drops that image from the presenter, the grid and the filter.
        int position = adapter.getPosition();
        Log.v("SelectImageFragment", "position: " + position);
        presenter.removeImage(position);
        return false;
    }

    @Override
    public void setPageListener(final AddPropertyActivity.PageListener listener) {
        // hasImages is false both before any load and when the list is empty.
        if (presenter.hasImages()) {
            // User has selected at least one image, go ahead.
            listener.onConfirmed();
        } else {
            // Ask the user whether to go on without any images.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.property_images)
                    .content(R.string.no_property_images_msg_content)
                    .positiveText(R.string.proceed)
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
                            listener.onCancelled();
                        }
                    })
                    .show();
        }
    }

    private void setupInjection() {
        SelectImageComponent component = DaggerSelectImageComponent.builder()
                .appComponent(getAppComponent())
                .module(new SelectImageModule(this))
                .build();
        component.inject(this);
    }

    private void setupRecyclerView() {
        // The adapter starts empty; loadImages fills it through onImagesLoaded.
        adapter = new ImageAdapter(getActivity(), new ArrayList<String>(),
                new ImageAdapter.Listener() {
                });
        mStatefulRecyclerView.setAdapter(adapter, new StatefulGroupView.RetryListener() {
            @Override
            public void onRetry() {
            }
        });
        // Handed to the stateful widget as its empty-state view.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_images, null, false);
        mStatefulRecyclerView.setEmptyView(emptyView);

        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
        recyclerView.setHasFixedSize(false);
        // New tiles animate in over 200 milliseconds.
        recyclerView.getItemAnimator().setAddDuration(200);
        // Two columns, with the spacing decoration of 5 added below.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new SpacingItemDecoration(5));
        // Makes long presses inside the grid raise onCreateContextMenu on this fragment.
        registerForContextMenu(recyclerView);
    }


    @Override
    public void onImagesLoaded(List<String> paths) {
        // Every adapter change in this class is followed by refreshState on the stateful widget.
        adapter.setItems(paths);
        mStatefulRecyclerView.refreshState();
    }

    @Override
    public void openImagePicker() {
        // Configures the picker for camera or gallery, PNG output, medium compression, one image
        // at a time, scaled to the remote-config width and height.
        new ImagePicker.Builder(getActivity())
                .directory(ImagePicker.Directory.DEFAULT)
                .mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
                .extension(ImagePicker.Extension.PNG)
                .compressLevel(ImagePicker.ComperesLevel.MEDIUM)
                .scale(scaleWidth.intValue(), scaleHeight.intValue())
                .allowMultipleImages(false)
                .enableDebuggingMode(true)
                .build();
    }

    @Override
    public void onImageAdded(String path) {
        adapter.addItem(path);
        mStatefulRecyclerView.refreshState();
    }


    @Override
    public void onImageRemoved(int position, String path) {
        // Removes by path; the adapter looks up the entry's index itself.
        adapter.removeItem(path);
        mStatefulRecyclerView.refreshState();
    }

    @OnClick(R.id.fab)
    public void onFabClicked() {
        // The presenter answers by calling openImagePicker back on this fragment.
        presenter.openPicker();
    }

}
