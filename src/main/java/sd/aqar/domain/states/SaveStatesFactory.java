/*
 * Dagger factory producing a new SaveStates on each get, with a StateStore taken from the provider
 * every time.
 */
package sd.aqar.domain.states;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveStatesFactory implements Factory<SaveStates> {
  private final Provider<StateStore> storeProvider;

  public SaveStatesFactory(Provider<StateStore> storeProvider) {
    // Checked only when assertions are enabled.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SaveStates get() {
    return newSaveStates();
  }

  public SaveStates newSaveStates() {
    return new SaveStates(storeProvider.get());
  }

  public static Factory<SaveStates> create(Provider<StateStore> storeProvider) {
    return new SaveStatesFactory(storeProvider);
  }
}
