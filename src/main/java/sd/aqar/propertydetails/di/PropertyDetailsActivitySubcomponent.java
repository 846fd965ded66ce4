package sd.aqar.propertydetails.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.propertydetails.PropertyDetailsActivity;

@PerActivity
public interface PropertyDetailsActivitySubcomponent {
    /**
     * Injects the dependencies into the targeted activity.
     *
     * @param activity the activity instance in which to inject dependencies.
     * @return the activity instance supplied as a parameter.
     */
    PropertyDetailsActivity inject(PropertyDetailsActivity activity);
}
