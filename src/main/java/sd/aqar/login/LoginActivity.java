package sd.aqar.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

/**
 * Hosts LoginFragment. A caller may pass EXTRA_MESSAGE, which is shown when the screen opens.
 */
public class LoginActivity extends BaseActivity {

    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
