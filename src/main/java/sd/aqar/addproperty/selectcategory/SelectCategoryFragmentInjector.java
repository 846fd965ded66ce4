/*
 * Supplies SelectCategoryFragment with its presenter. The injector keeps a provider, and
 * injectMembers sets the fragment's presenter field to what the provider returns. A null fragment
 * is rejected with NullPointerException.
 */
package sd.aqar.addproperty.selectcategory;

public final class SelectCategoryFragmentInjector implements dagger.MembersInjector<SelectCategoryFragment> {
  private final javax.inject.Provider<SelectCategoryPresenter> presenterProvider;
  
  public SelectCategoryFragmentInjector(javax.inject.Provider<SelectCategoryPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<SelectCategoryFragment> create(javax.inject.Provider<SelectCategoryPresenter> presenterProvider) {  
      return new SelectCategoryFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
