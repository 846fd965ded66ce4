/*
 * Declares the PerActivity-scoped injector that fills SelectAttributesFragment's dependencies and
 * returns the fragment.
 */
package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.addproperty.selectattributes.SelectAttributesFragment;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface SelectAttributesComponent {
    SelectAttributesFragment inject(SelectAttributesFragment fragment);
}
