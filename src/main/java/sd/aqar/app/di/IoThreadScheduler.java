/*
 * Runtime-retained annotation that labels the Scheduler binding returned by ioThread().
 */
package sd.aqar.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IoThreadScheduler {
}
