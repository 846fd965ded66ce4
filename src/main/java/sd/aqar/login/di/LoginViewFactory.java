/*
 * Returns the module's LoginView, failing with NullPointerException if it is null; the module
 * holds the fragment it was built with.
 */
package sd.aqar.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.login.LoginView;

public final class LoginViewFactory implements Factory<LoginView> {
private final LoginModule module;

public LoginViewFactory(LoginModule module) {  
assert module != null;
this.module = module;
}

@Override
public LoginView get() {  
return provideLoginView();
}

public LoginView provideLoginView() {  
return Preconditions.<LoginView>checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
}

public static Factory<LoginView> create(LoginModule module) {  
return new LoginViewFactory(module);
}
}
