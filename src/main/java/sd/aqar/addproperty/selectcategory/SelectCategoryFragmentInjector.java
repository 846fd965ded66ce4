package sd.aqar.addproperty.selectcategory;

public final class SelectCategoryFragmentInjector implements b.a_2<SelectCategoryFragment> {
  private final javax.a.a_2<SelectCategoryPresenter> presenterProvider;
  
  public SelectCategoryFragmentInjector(javax.a.a_2<SelectCategoryPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Injecting into a null instance throws
    // NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static b.a_2<SelectCategoryFragment> create(javax.a.a_2<SelectCategoryPresenter> presenterProvider) {  
      return new SelectCategoryFragmentInjector(presenterProvider);
  }

  @Override
  public void a(SelectCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection takes a fresh get() from the provider.
    instance.presenter = presenterProvider.get();
  }
}
