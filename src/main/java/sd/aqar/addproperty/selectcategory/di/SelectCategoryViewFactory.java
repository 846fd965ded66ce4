/*
 * Supplies the select-category view by asking the module for it on each get, and rejects a null
 * answer with a NullPointerException.
 */
package sd.aqar.addproperty.selectcategory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.addproperty.selectcategory.SelectCategoryView;

public final class SelectCategoryViewFactory implements Factory<SelectCategoryView> {
  private final SelectCategoryModule module;

  public SelectCategoryViewFactory(SelectCategoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCategoryView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by the component; it does the same as calling the constructor.
   */
  public static Factory<SelectCategoryView> create(SelectCategoryModule module) {
    return new SelectCategoryViewFactory(module);
  }
}
