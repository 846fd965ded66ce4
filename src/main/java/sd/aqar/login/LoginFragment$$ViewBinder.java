/*
 * Finds the login screen's views in the source: the phone field, the Facebook button, the login
 * button, the country spinner and the language label. It stores them on the fragment and attaches
 * click listeners that call onLoginClicked, languageClicked and skipClicked. The three clicked
 * views are kept on the unbinder so unbind can remove their listeners. Unbind nulls the fragment's
 * view fields once and throws if called again.
 */
package sd.aqar.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.login.widget.LoginButton;

import sd.aqar.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    LoginFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'");
    target.mobileNumberEditText = finder.castView(view, R.id.mobileNumberEditText, "field 'mobileNumberEditText'");
    view = finder.findRequiredView(source, R.id.facebookLogin, "field 'facebookLogin'");
    target.facebookLogin = finder.castView(view, R.id.facebookLogin, "field 'facebookLogin'");
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginClicked'");
    target.loginButton = finder.castView(view, R.id.loginButton, "field 'loginButton'");
    // The view is kept on the unbinder so clearViews can detach its listener independently of the
    // fragment field.
    unbinder.loginButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.countrySpinner, "field 'countrySpinner'");
    target.countrySpinner = finder.castView(view, R.id.countrySpinner, "field 'countrySpinner'");
    view = finder.findRequiredView(source, R.id.languageTextView, "field 'languageTextView' and method 'languageClicked'");
    target.languageTextView = finder.castView(view, R.id.languageTextView, "field 'languageTextView'");
    unbinder.languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languageClicked();
      }
    });
    // The skip view has no field on the fragment, so only its listener and the unbinder's
    // reference are set.
    view = finder.findRequiredView(source, R.id.skipTextView, "method 'skipClicked'");
    unbinder.skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipClicked();
      }
    });
    return unbinder;
  }

  protected LoginFragmentUnbinder<T> createUnbinder(T target) {
    return new LoginFragmentUnbinder<T>(target);
  }

  protected static class LoginFragmentUnbinder<T extends LoginFragment> implements Unbinder {
    private T target;

    View loginButtonView;
    View languageView;
    View skipView;

    protected LoginFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mobileNumberEditText = null;
      target.facebookLogin = null;
      // Removing the listeners means later clicks can no longer call into the fragment after
      // unbinding.
      loginButtonView.setOnClickListener(null);
      target.loginButton = null;
      target.countrySpinner = null;
      languageView.setOnClickListener(null);
      target.languageTextView = null;
      skipView.setOnClickListener(null);
    }
  }
}
