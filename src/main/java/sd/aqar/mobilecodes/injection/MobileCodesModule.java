/*
 * Holds the MobileCodesActivity and builds each object of the mobile codes graph from its
 * dependencies. It creates the Retrofit service, the MobileCodesApi repository over that service,
 * and two use cases over the repository. It also builds the presenter from the view, both use
 * cases and the session. The factories call these methods, and the activity doubles as the view.
 */
package sd.aqar.mobilecodes.injection;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.mobilecodes.MobileCodesApi;
import sd.aqar.data.mobilecodes.MobileCodesRetrofitService;
import sd.aqar.domain.mobilecodes.GetMobileCodeUseCase;
import sd.aqar.domain.mobilecodes.GetMobileCodesUseCase;
import sd.aqar.domain.mobilecodes.MobileCodeRepository;
import sd.aqar.mobilecodes.MobileCodesActivity;
import sd.aqar.mobilecodes.MobileCodesPresenter;
import sd.aqar.mobilecodes.MobileCodesView;

public class MobileCodesModule {

	/**
	 * This is returned as the view, so the module must be created with a non-null activity or the
	 * view factory throws.
	 */
	private MobileCodesActivity activity;

	public MobileCodesModule(MobileCodesActivity activity) {
		this.activity = activity;
	}

	@PerActivity
	public MobileCodesView provideView() {
		return activity;
	}

	@PerActivity
	public GetMobileCodesUseCase provideInteractor(MobileCodeRepository repository) {
		return new GetMobileCodesUseCase(repository);
	}

	@PerActivity
	public MobileCodeRepository provideRepository(MobileCodesRetrofitService service) {
		return new MobileCodesApi(service);
	}

	@PerActivity
	public MobileCodesRetrofitService provideService(Retrofit retrofit) {
		// Retrofit builds an implementation of the MobileCodesRetrofitService interface at
		// runtime.
		return retrofit.create(MobileCodesRetrofitService.class);
	}

	@PerActivity
	public GetMobileCodeUseCase provideUseCase(MobileCodeRepository repository) {
		return new GetMobileCodeUseCase(repository);
	}

	@PerActivity
	public MobileCodesPresenter providePresenter(MobileCodesView view, GetMobileCodesUseCase interactor,
			GetMobileCodeUseCase useCase, UserPreferences session) {
		return new MobileCodesPresenter(view, interactor, useCase, session);
	}
}
