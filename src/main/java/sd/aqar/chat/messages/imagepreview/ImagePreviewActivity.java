/*
 * Loads the image at the path from the intent and, on send, returns that path with the typed
 * caption to the caller; EXTRA_PATH is read from the starting intent and written again into the
 * result.
 */
package sd.aqar.chat.messages.imagepreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

/**
 * Shows the picked image with a caption field. Send returns RESULT_OK with the caption (never
 * null) and the image path; back returns RESULT_CANCELED.
 */
public class ImagePreviewActivity extends BaseActivity {

	public static String EXTRA_PATH = "EXTRA_PATH";
	public static String EXTRA_TEXT = "EXTRA_TEXT";

	private String path;
	private EditText captionEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_preview);

		path = getIntent().getStringExtra(EXTRA_PATH);
		captionEditText = (EditText) findViewById(R.id.captionEditText);
		ImageView imageView = (ImageView) findViewById(R.id.previewImageView);
		// With no path nothing is loaded, and a later send returns a null path.
		if (path != null) {
			// Picasso decodes the file off the main thread and fills the ImageView when the image
			// is ready.
			Picasso.with(this).load(new File(path)).into(imageView);
		}

		findViewById(R.id.sendImageButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra(EXTRA_TEXT, captionEditText.getText().toString());
				data.putExtra(EXTRA_PATH, path);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
