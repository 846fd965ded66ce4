/*
 * Reads a title and an image URL from the launching intent, loads the image with Picasso into the
 * zoom view and puts the trimmed title under it. Either extra may be missing: an empty URL leaves
 * the image view blank, and an empty title hides the text view entirely. A tap on the image ends
 * the screen, reversing a shared-element transition if one was used.
 */
package sd.aqar.chat.messages.imagepreview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

/**
 * Shows a message attachment full size with the message text under it; a tap on the image closes
 * it.
 */
public class ImageZoomActivity extends BaseActivity {

	public static final String EXTRA_TITLE = "EXTRA_TITLE";
	public static final String EXTRA_URL = "EXTRA_URL";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_zoom);

		String title = getIntent().getStringExtra(EXTRA_TITLE);
		String url = getIntent().getStringExtra(EXTRA_URL);

		ImageView imageView = (ImageView) findViewById(R.id.zoomImageView);
		TextView titleTextView = (TextView) findViewById(R.id.zoomTitleTextView);

		if (!TextUtils.isEmpty(url)) {
			// Picasso loads in the background, so the image appears after onCreate has returned.
			Picasso.with(this).load(url).into(imageView);
		}
		if (!TextUtils.isEmpty(title)) {
			titleTextView.setText(title.trim());
		} else {
			titleTextView.setVisibility(View.GONE);
		}

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				supportFinishAfterTransition();
			}
		});
	}
}
