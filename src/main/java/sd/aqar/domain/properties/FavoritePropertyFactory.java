/*
 * Dagger factory that builds a new FavoriteProperty on every get call, taking a PropertiesApi from
 * the provider each time rather than keeping one.
 */
package sd.aqar.domain.properties;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FavoritePropertyFactory implements Factory<FavoriteProperty> {
  private final Provider<PropertiesApi> apiProvider;

  public FavoritePropertyFactory(Provider<PropertiesApi> apiProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at the first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FavoriteProperty get() {
    return newFavorite();
  }

  public FavoriteProperty newFavorite() {
    return new FavoriteProperty(apiProvider.get());
  }

  public static Factory<FavoriteProperty> create(Provider<PropertiesApi> apiProvider) {
    return new FavoritePropertyFactory(apiProvider);
  }
}
