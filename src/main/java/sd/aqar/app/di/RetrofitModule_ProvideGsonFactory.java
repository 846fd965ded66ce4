/*
 * Factory wrapper whose get() calls provideGson on the stored module, so each call yields a new
 * default-configured Gson; a null return becomes a NullPointerException.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }
}
