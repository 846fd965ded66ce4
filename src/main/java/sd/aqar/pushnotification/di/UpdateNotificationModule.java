/*
 * Supplies the users Retrofit service and the UserApi built on it. The generated factories call
 * these methods, and DoubleCheck in the component keeps one result of each per component.
 */
package sd.aqar.pushnotification.di;

import retrofit2.Retrofit;

import sd.aqar.app.di.PerActivity;
import sd.aqar.data.users.UsersApiImpl;
import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;
import sd.aqar.pushnotification.UpdateUserNotificationService;

public class UpdateNotificationModule {
	private UpdateUserNotificationService service;

	public UpdateNotificationModule(UpdateUserNotificationService service) {
		this.service = service;
	}

	@PerActivity
	public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
		return retrofit.create(UsersRetrofitService.class);
	}

	@PerActivity
	public UserApi provideUsersApi(UsersRetrofitService service) {
		return new UsersApiImpl(service);
	}
}
