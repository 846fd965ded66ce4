/*
 * Factory that asks AppModule for the application's AssetManager on every get(). A null result is
 * rejected with a NullPointerException carrying the quoted message, and any reuse of the result is
 * left to the caller.
 */
package sd.aqar.app.di;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  public AppModule_ProvideAssetManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return Preconditions.checkNotNull(
        module.provideAssetManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetManager> create(AppModule module) {
    return new AppModule_ProvideAssetManagerFactory(module);
  }
}
