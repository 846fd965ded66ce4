/*
 * Runtime-retained marker annotation with no members, readable through reflection while the app
 * runs.
 */
package sd.aqar.app.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
