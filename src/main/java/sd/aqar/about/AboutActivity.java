/*
 * Sets up the about screen's toolbar with an up arrow and title, and wires the contact button to
 * open FeedbackActivity; the toolbar's home item goes through the normal back handling, so up and
 * back both close this screen.
 */
package sd.aqar.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

/**
 * The about screen: the app's about text and the way to the contact (feedback) form.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar may return null, so the up arrow and title are applied only when a
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.about_us);
        }

        findViewById(R.id.contactUsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutActivity.this, FeedbackActivity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the home tap as handled, so the superclass does not process it
        // again.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
