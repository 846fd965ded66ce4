/*
 * Wires the objects needed for token updates. Retrofit and the session come from the app
 * component, and the module turns Retrofit into a users service and then a UserApi.
 * UserUpdaterProvider builds the NotificationTokenUpdater from that API. A component is made
 * through Builder, which requires both the module and the app component, and its one use is
 * injecting those two objects into the service.
 */
package sd.aqar.pushnotification.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.NotificationTokenUpdater;
import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserUpdaterProvider;
import sd.aqar.pushnotification.UpdateUserNotificationInjector;
import sd.aqar.pushnotification.UpdateUserNotificationService;

public final  class DaggerUpdateNotificationComponent implements UpdateNotificationComponent {
	private Provider<Retrofit> retrofitProvider;
	private Provider<UsersRetrofitService> usersRetrofitServiceProvider;
	private Provider<UserApi> usersApiProvider;
	private Provider<NotificationTokenUpdater> userRepositoryProvider;
	private Provider<UserPreferences> sessionProvider;
	private MembersInjector<UpdateUserNotificationService> membersInjector;

	private DaggerUpdateNotificationComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here, since each provider is built from the one before it. DoubleCheck wraps
	 * the users service and the UserApi so each is created at most once per component instance.
	 * Retrofit and the session are fetched from the app component on every get().
	 */
	private void initialize(final Builder builder) {

		this.retrofitProvider = new RetrofitProvider(builder.appComponent);
		this.usersRetrofitServiceProvider = DoubleCheck.provider(UsersRetrofitServiceFactory.create(builder.module, retrofitProvider));
		this.usersApiProvider = DoubleCheck.provider(UsersApiFactory.create(builder.module, usersRetrofitServiceProvider));
		this.userRepositoryProvider = UserUpdaterProvider.create(usersApiProvider);
		this.sessionProvider = new SessionProvider(builder.appComponent);
		this.membersInjector =
				UpdateUserNotificationInjector.create(userRepositoryProvider, sessionProvider);
	}

	@Override
	public UpdateUserNotificationService inject(UpdateUserNotificationService service) {
		membersInjector.injectMembers(service);
		return service;
	}

	public static final class Builder {
		private UpdateNotificationModule module;
		private AppComponent appComponent;

		private Builder() {}

		/**
		 * Fails fast with an IllegalStateException naming whichever dependency was not set, and
		 * the module is checked first.
		 */
		public UpdateNotificationComponent build() {
			if (module == null) {
				throw new IllegalStateException(UpdateNotificationModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerUpdateNotificationComponent(this);
		}

		/**
		 * checkNotNull rejects a null module at once rather than at build time.
		 */
		public Builder setModule(UpdateNotificationModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

	/**
	 * Adapts the app component's retrofit() to a Provider and turns a null result into a
	 * NullPointerException.
	 */
	private static class RetrofitProvider implements Provider<Retrofit> {
		private final AppComponent appComponent;

		RetrofitProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Does the same for the app component's session().
	 */
	private static class SessionProvider implements Provider<UserPreferences> {
		private final AppComponent appComponent;

		SessionProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public UserPreferences get() {
			return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
