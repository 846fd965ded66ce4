/*
 * Builds a SelectImagePresenter on each get() call. It takes a SelectImageView from
 * presenterProvider and a UserPreferences from sessionProvider, and passes both to
 * SelectImageModule.provideInteractor. The providers are asked again on every call, so any sharing
 * of instances depends on what they return. create() takes the same three arguments as the
 * constructor.
 */
package sd.aqar.addproperty.selectimage.injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.addproperty.selectimage.SelectImagePresenter;
import sd.aqar.addproperty.selectimage.SelectImageView;
import sd.aqar.app.UserPreferences;

@SuppressWarnings("all")
public final class InteractorFactory implements Factory<SelectImagePresenter> {
  private final SelectImageModule module;

  private final Provider<SelectImageView> presenterProvider;

  private final Provider<UserPreferences> sessionProvider;

  public InteractorFactory(
      SelectImageModule module,
      Provider<SelectImageView> presenterProvider,
      Provider<UserPreferences> sessionProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // unchecked and fails later in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SelectImagePresenter get() {
    // If provideInteractor returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideInteractor(presenterProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectImagePresenter> create(
      SelectImageModule module,
      Provider<SelectImageView> presenterProvider,
      Provider<UserPreferences> sessionProvider) {
    return new InteractorFactory(module, presenterProvider, sessionProvider);
  }
}
