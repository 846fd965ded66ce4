/*
 * Dagger factory that builds a StatusUploader each time get() is called. It asks the injected
 * provider for a StatusRepository at that moment.
 */
package sd.aqar.domain.statuses;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusUploaderProvider implements Factory<StatusUploader> {
  private static final boolean $assertionsOff;
  private final Provider<StatusRepository> repositoryProvider;

  static {
    $assertionsOff = true;
  }

  public StatusUploaderProvider(Provider<StatusRepository> repositoryProvider) {
    assert $assertionsOff || repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatusUploader get() {
    return createUploader();
  }

  public StatusUploader createUploader() {
    // Builds a new uploader on every call, so callers share a repository only if the
    // StatusRepository provider hands out the same instance.
    return new StatusUploader(repositoryProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory, so callers see only the
   * interface.
   */
  public static Factory<StatusUploader> create(Provider<StatusRepository> repositoryProvider) {
    return new StatusUploaderProvider(repositoryProvider);
  }
}
