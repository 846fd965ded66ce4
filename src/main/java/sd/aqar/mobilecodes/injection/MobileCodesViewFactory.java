/*
 * Exposes the module's activity as the MobileCodesView: get() returns it through provideView and
 * throws NullPointerException if the module holds no activity.
 */
package sd.aqar.mobilecodes.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.mobilecodes.MobileCodesView;

public final class MobileCodesViewFactory implements Factory<MobileCodesView> {
  private final MobileCodesModule module;
  
  public MobileCodesViewFactory(MobileCodesModule module) {
    assert module != null;
    this.module = module;
  }
  
  @Override
  public MobileCodesView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<MobileCodesView> create(MobileCodesModule module) {
    return new MobileCodesViewFactory(module);
  }
}
