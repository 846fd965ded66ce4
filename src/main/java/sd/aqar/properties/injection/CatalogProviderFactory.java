/*
 * Supplies the MainView returned by MainActivityModule.provideMainView, calling the module on
 * every get and turning a null result into a NullPointerException.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.properties.MainView;

public final class CatalogProviderFactory implements Factory {

  @Override
  public Object get() {
    return provideCatalog();
  }

  private final MainActivityModule module;

  public CatalogProviderFactory(MainActivityModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public MainView provideCatalog() {
    return Preconditions.checkNotNull(module.provideMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainView> create(MainActivityModule module) {
    return new CatalogProviderFactory(module);
  }
}
