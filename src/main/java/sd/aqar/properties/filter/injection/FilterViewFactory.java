/*
 * Supplies the FilterView by asking FilterModule.provideFilterView, which returns the activity the
 * module holds, and throws if that is null.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.properties.filter.FilterView;

public final class FilterViewFactory implements Factory<FilterView> {
  private final FilterModule module;

  public FilterViewFactory(FilterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FilterView get() {  
    FilterView provided = module.provideFilterView();
    // Fails with NullPointerException when the module was built around a null activity.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterView> create(FilterModule module) {  
    return new FilterViewFactory(module);
  }
}
