/*
 * Hands out one shared factory that builds a fresh login component for each fragment, combining
 * the app component with a module around that fragment.
 */
package sd.aqar.login.di;

import sd.aqar.app.di.AppComponent;
import sd.aqar.login.LoginFragment;

public class LoginComponentFactory {

    private static LoginComponentFactory instance;

    /**
     * The instance is created lazily on the first call.
     */
    public static LoginComponentFactory getInstance() {
        if (instance == null)
            instance = new LoginComponentFactory();
        return instance;
    }

    private LoginComponentFactory() {
    }

    /**
     * Every call creates a new module and component, so each fragment gets its own presenter
     * graph.
     */
    public LoginComponent createComponent(AppComponent component, LoginFragment loginView) {

        LoginModule loginModule = new LoginModule(loginView);

        return DaggerLoginComponent.builder()
                .appComponent(component)
                .loginModule(loginModule)
                .build();
    }

}
