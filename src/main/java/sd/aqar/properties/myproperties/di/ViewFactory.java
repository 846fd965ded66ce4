/*
 * Returns the module's view, which is the activity, on each get, and throws NullPointerException
 * if the module returns null.
 */
package sd.aqar.properties.myproperties.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.properties.myproperties.MyPropertiesView;

public final class ViewFactory implements Factory<MyPropertiesView> {
  private final MyPropertiesModule module;

  public ViewFactory(MyPropertiesModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MyPropertiesView get() {
    return provideView();
  }

  public MyPropertiesView provideView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component wraps the returned factory in DoubleCheck, so the view is fetched from the
   * module only once.
   */
  public static Factory<MyPropertiesView> create(MyPropertiesModule module) {  
      return new ViewFactory(module);
  }
}
