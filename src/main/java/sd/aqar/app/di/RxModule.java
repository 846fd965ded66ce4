package sd.aqar.app.di;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dagger module providing the schedulers for the observeOn and subscribeOn methods of Rx
 * transformations, so they can be injected wherever the Rx transformations need them.
 */
public class RxModule {
    public RxModule() {}

    /**
     * Subscribers observing on this run on the Android main thread, where views may be touched.
     */
    @UiThreadScheduler
    public Scheduler provideObserveOnScheduler() { return AndroidSchedulers.mainThread(); }

    /**
     * io() uses a growing pool of threads meant for blocking network and disk work.
     */
    @IoThreadScheduler
    public Scheduler provideSubscribeOnScheduler() { return Schedulers.io(); }
}
