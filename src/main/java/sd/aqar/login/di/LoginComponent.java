/*
 * Declares the one injection call that fills a LoginFragment and returns it.
 */
package sd.aqar.login.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.login.LoginFragment;

@PerActivity
public interface LoginComponent {
    LoginFragment inject (LoginFragment fragment);

}
