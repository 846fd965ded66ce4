package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.addproperty.selectattributes.AttributesPresenter;
import sd.aqar.addproperty.selectattributes.SelectAttributesView;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.CategoryAttributes;

/**
 * Every get() calls SelectAttributesModule.providePresenter, asking all three providers again, so
 * it builds a new AttributesPresenter each time.
 */
public final class AttributesPresenterFactory implements b.a.b_2<AttributesPresenter> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  private final javax.a.a_2<SelectAttributesView> viewProvider;

  private final javax.a.a_2<CategoryAttributes> useCaseProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  @Override
  public AttributesPresenter get() {
    return providePresenter();
  }

  static {
    // Always true, so the constructor's null checks never throw.
    assertionsOff = true;
  }

  public AttributesPresenterFactory(
      SelectAttributesModule module,
      javax.a.a_2<SelectAttributesView> viewProvider,
      javax.a.a_2<CategoryAttributes> useCaseProvider,
      javax.a.a_2<UserPreferences> sessionProvider){
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
    if (!assertionsOff && useCaseProvider == null) {
      throw new AssertionError();
    }
    this.useCaseProvider = useCaseProvider;
    if (!assertionsOff && sessionProvider == null) {
      throw new AssertionError();
    }
    this.sessionProvider = sessionProvider;
  }

  /**
   * The arguments are fetched in the order view, use case, session. This matches the parameter
   * order of providePresenter and the AttributesPresenter constructor.
   */
  public AttributesPresenter providePresenter() {
    return b.a.c_2.a(
        module.providePresenter(
            viewProvider.get(), useCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<AttributesPresenter> create(
      SelectAttributesModule module,
      javax.a.a_2<SelectAttributesView> viewProvider,
      javax.a.a_2<CategoryAttributes> useCaseProvider,
      javax.a.a_2<UserPreferences> sessionProvider) {
    return new AttributesPresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
  }
}
