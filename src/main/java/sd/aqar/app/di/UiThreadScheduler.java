package sd.aqar.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the RxAndroid main-thread scheduler, to tell it apart from the RxJava schedulers.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UiThreadScheduler { }
