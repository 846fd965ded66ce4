/*
 * Shows one chat conversation as a scrollable message list with a text box, a send button and an
 * image attachment button. User actions go to MessagesPresenter, and results come back through the
 * MessagesView methods. onCreate binds views, injects the presenter and session, sets up the
 * toolbar and list, and then hands the intent extras to presenter.initialize. Scrolling to the top
 * loads older pages until an empty page arrives, and sending shows a blocking progress dialog
 * until hideSending. Message events from EventBus reach the presenter only between onStart and
 * onStop.
 */
package sd.aqar.chat.messages;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.alhazmy13.mediapicker.Image.ImagePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.chat.messages.imagepreview.ImagePreviewActivity;
import sd.aqar.chat.messages.imagepreview.ImageZoomActivity;
import sd.aqar.chat.messages.injection.DaggerMessagesComponent;
import sd.aqar.chat.messages.injection.MessagesModule;
import sd.aqar.commons.BaseActivity;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.propertydetails.PropertyDetailsActivity;

public class MessagesActivity extends BaseActivity implements MessagesView {

	/**
	 * Intent extra keys read in onCreate; callers put String values under them.
	 */
	public static String propertyIdExtra = "PROPERTY_ID_EXTRA";
	public static String adNumberExtra = "AD_NUMBER_EXTRA";
	public static String conversationIdExtra = "CONVERSATION_ID_EXTRA";
	public static String receiverIdExtra = "RECEIVER_ID_EXTRA";
	public static String receiverNameExtra = "RECEIVER_NAME_EXTRA";
	/**
	 * Request code for ImagePreviewActivity, checked in onActivityResult.
	 */
	public static int imagePreviewRequestCode = 1;
	private static String LOG_TAG = "MessagesActivity";

	/**
	 * Injected by injectDependencies. setupRecyclerView reads its user id, so injection must run
	 * first.
	 */
	UserPreferences session;

	@BindView(R.id.statefulRecyclerView)
	StatefulRecyclerView mStatefulRecyclerView;
	@BindView(R.id.newMessageEditText)
	EditText messageEditText;
	@BindView(R.id.sendMessageButton)
	ImageView sendMessageButton;
	@BindView(R.id.addMediaImageView)
	ImageView addMediaImageView;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	public MessagesPresenter presenter;

	private MessagesAdapter adapter;
	private LinearLayoutManager layoutManager;
	private ProgressDialog progressDialog;
	/**
	 * loadingOlder blocks new older-page requests while one is in flight. reachedEnd stops them
	 * for good once an empty page arrives.
	 */
	private boolean loadingOlder = false;
	private boolean reachedEnd = false;
	/**
	 * Created during field initialization on the main thread, so posted work runs on the main
	 * looper.
	 */
	private Handler handler = new Handler();
	/**
	 * Position of the first visible row, taken during the last upward scroll; a value of zero
	 * starts an older-page load.
	 */
	int firstVisibleItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messages);
		// Views must be bound before setupToolbar and setupRecyclerView use them. Injection must
		// come before setupRecyclerView and presenter.initialize, because they dereference session
		// and presenter.
		ButterKnife.bind(this);

		injectDependencies();
		setupToolbar();

		String conversationId = getIntent().getStringExtra(conversationIdExtra);
		String receiverId = getIntent().getStringExtra(receiverIdExtra);
		String receiverName = getIntent().getStringExtra(receiverNameExtra);
		String propertyId = getIntent().getStringExtra(propertyIdExtra);
		String adNumber = getIntent().getStringExtra(adNumberExtra);

		setupRecyclerView();
		// Runs after setupToolbar, so a non-empty receiver name replaces the default messages
		// title; a null or empty name keeps it.
		setActionBarTitle(receiverName);

		presenter.initialize(conversationId, receiverId, receiverName, propertyId, adNumber);
	}

	private void setActionBarTitle(String title) {
		if (getSupportActionBar() != null && !TextUtils.isEmpty(title)) {
			getSupportActionBar().setTitle(title);
		}
	}

	@Override
	protected void onStart() {
		// Registered only while started, so messages posted while stopped are not delivered to
		// this screen.
		EventBus.getDefault().register(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the presenter if injection ran, then dismisses any sending dialog still showing
		// so it does not outlive the window.
		if(presenter != null) {
			presenter.detach();
		}

		hideSending();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle(R.string.messages);
		}
	}

	private void injectDependencies() {
		DaggerMessagesComponent.builder()
				.setAppComponent(getAppComponent())
				.setModule(new MessagesModule(this))
				.build()
				.inject(this);
	}

	private void setupRecyclerView() {

		// The adapter gets the current user's id and two listeners. Property taps open
		// PropertyDetailsActivity in normal mode. Attachment taps open ImageZoomActivity with the
		// attachment's id, title and url.
		adapter = new MessagesAdapter(this, new ArrayList<Message>(), session.getUserId(),
				new MessagesAdapter.PropertyClickListener() {
					@Override
					public void onPropertyClick(Property property) {
						Intent intent = new Intent(MessagesActivity.this, PropertyDetailsActivity.class);
						intent.putExtra("EXTRA_PROPERTY", Parcels.wrap(property));
						intent.putExtra("EXTRA_MY_PROPERTY_MODE", PropertyDetailsActivity.PropertyMode.NORMAL_MODE);
						startActivity(intent);
					}
				},
				new MessagesAdapter.AttachmentClickListener() {
					@Override
					public void onAttachmentClick(View view, String id, String url, String title) {
						Intent intent = new Intent(MessagesActivity.this, ImageZoomActivity.class);

						intent.putExtra("EXTRA_ID", id);
						intent.putExtra("EXTRA_TITLE", title);
						intent.putExtra("EXTRA_URL", url);

						ImageView imageView = (ImageView) view;

						startActivity(intent);
					}
				});

		// The stateful view's retry action asks the presenter to reload.
		mStatefulRecyclerView.setAdapter( adapter, new StatefulGroupView.RetryListener() {
			@Override
			public void onRetry() {
				presenter.refresh();
			}
		});

		RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		// item animations
		recyclerView.getItemAnimator().setAddDuration(1000);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				Log.v(LOG_TAG, "onScrolled(), dx = [" + dx + "], dy = [" + dy + "]");

				if (reachedEnd) {
					return;
				}

				// A dy of zero also proceeds. For example, dy = -12 continues, while dy = 5
				// returns.
				if (dy > 0) { // only when scrolling up
					return;
				}

				firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
				Log.v(LOG_TAG, "currentFirstVisibleItem: " + firstVisibleItem);

				// Only the topmost row counts: with rows 0 to 9 visible a load starts, but with
				// rows 3 to 12 visible it does not.
				if (loadingOlder || firstVisibleItem != 0) {
					return;
				}

				// If the adapter's first message id is "-1", nothing is requested; otherwise that
				// id is passed to the presenter as the paging anchor.
				String previousId = getLastMessageId();
				if (previousId.equals("-1")) {
					return;
				}

				Log.v(LOG_TAG, "First list item reached");
				// Set before posting, so later scroll callbacks in the same gesture return early.
				// showOlderMessages clears it.
				loadingOlder = true;
				Log.v(LOG_TAG, "previous id: " + previousId);

				// Posted instead of run inline, because RecyclerView does not allow adapter
				// updates from inside a scroll callback. The null entry is inserted at the top
				// before the request is made.
				handler.post(new Runnable() {
					@Override
					public void run() {
						adapter.addMessageFirst(null);
						presenter.loadOlderMessages(previousId);
					}
				});

			}
		});

	}

	public String getLastMessageId() {
		return adapter.getFirstMessageId();
	}

	@Override
	public void showError(String message) {
		mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);

		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showConnectionError() {
		mStatefulRecyclerView.setState(StatefulGroupView.ViewState.TIMEOUT_STATE);
	}

	@Override
	public void showLoading() {
		mStatefulRecyclerView.setState(StatefulGroupView.ViewState.PROGRESS_STATE);
	}

	@Override
	public void showMessages(List<Message> messages) {
		adapter.replaceMessages(messages);

		// Scrolls to the last row only when there is one. For example, 20 messages scroll to
		// position 19, while an empty list would give -1.
		if (messages.size() > 0) {
			mStatefulRecyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
		}

		mStatefulRecyclerView.refreshState();
	}

	@Override
	public void showOlderMessages(List<Message> messages) {

		// An empty page marks the end, so the scroll listener never asks again for the life of
		// this activity.
		if (messages.size() == 0) {
			reachedEnd = true;
		}

		// prependMessages runs even for an empty page. loadingOlder is cleared last, after the
		// list and state are updated.
		adapter.prependMessages(messages);
		mStatefulRecyclerView.refreshState();
		loadingOlder = false;

	}

	@OnClick(R.id.sendMessageButton)
	public void onSendClicked() {
		// Empty text is ignored. On send, no image path is passed and the box is cleared.
		String message = messageEditText.getText().toString();
		if(!TextUtils.isEmpty(message)) {
			presenter.sendMessage(message, null);
			messageEditText.setText("");
		}
	}

	@OnClick(R.id.addMediaImageView)
	public void onAddMediaClicked() {
		pickImage();
	}

	/**
	 * Sets up the media picker for a single PNG image from camera or gallery, scaled to 600 by
	 * 600. Its result is handled in onActivityResult.
	 */
	public void pickImage() {

		new ImagePicker.Builder(this)
				.directory(ImagePicker.Directory.DEFAULT)
				.mode(ImagePicker.Mode.CAMERA_AND_GALLERY)
				.extension(ImagePicker.Extension.PNG)
				.compressLevel(ImagePicker.ComperesLevel.MEDIUM)
				.scale(600, 600)
				.allowMultipleImages(false)
				.enableDebuggingMode(true)
				.build();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// result of the media picker
		if (requestCode == 42141 && resultCode == RESULT_OK) {
			// Logs every returned path but uses only the first, matching
			// allowMultipleImages(false).
			List<String> mPaths = (List<String>) data.getSerializableExtra("EXTRA_IMAGE_PATH");

			for(String path : mPaths) {
				Log.v(LOG_TAG, "image path: " + path);
			}

			openImagePreview(mPaths.get(0));
		}

		// The preview screen returns the caption text and the image path, and both are sent
		// together in one message.
		if (requestCode == imagePreviewRequestCode && resultCode == RESULT_OK) {
			String text = data.getStringExtra(ImagePreviewActivity.EXTRA_TEXT);
			String path = data.getStringExtra(ImagePreviewActivity.EXTRA_PATH);

			presenter.sendMessage(text, path);
		}
	}

	private void openImagePreview(String path) {
		Intent intent = new Intent(this, ImagePreviewActivity.class);
		intent.putExtra(ImagePreviewActivity.EXTRA_PATH, path);
		startActivityForResult(intent, imagePreviewRequestCode);
	}

	@Override
	public void showNewMessage(Message message) {
		adapter.appendMessage(message);

		// A count of one after appending means the list was empty before, so the state view is
		// refreshed only in that case.
		if(adapter.getItemCount() == 1) { // first message in the conversation
			mStatefulRecyclerView.refreshState();
		}

		scrollToBottom();
	}

	@Override
	public void showAlert(String propertyTitle) {
		// Prefills the box with the property reference and a newline, and moves the cursor to the
		// end so the user types below it.
		messageEditText.setText(getString(R.string.regarding_property, propertyTitle) + "\n");
		messageEditText.setSelection(messageEditText.getText().length());
	}

	@Override
	public void showSending() {
		// A new spinner dialog is built on each call. It cannot be cancelled by touch or back, so
		// it stays up until hideSending runs.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.please_wait));
		progressDialog.setIndeterminate(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	public void hideSending() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Scrolls through the layout manager directly; with 5 items it scrolls to position 4.
	 */
	private void scrollToBottom() {
		layoutManager.scrollToPosition(adapter.getItemCount() - 1);
	}

	/**
	 * Delivered on the main thread while registered; every posted Message is handed to the
	 * presenter.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Message message) {
		presenter.onMessageReceived(message);
	}

}
