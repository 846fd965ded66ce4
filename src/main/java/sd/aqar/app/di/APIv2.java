/*
 * Runtime-retained annotation that labels the second Retrofit binding, as on apiV2Retrofit(),
 * apart from the default one.
 */
package sd.aqar.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface APIv2 {
}
