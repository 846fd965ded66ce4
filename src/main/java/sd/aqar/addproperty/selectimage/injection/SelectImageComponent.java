/*
 * Declares the inject entry point for SelectImageFragment, marked with the PerActivity scope
 * annotation.
 */
package sd.aqar.addproperty.selectimage.injection;

import sd.aqar.addproperty.selectimage.SelectImageFragment;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface SelectImageComponent {
    SelectImageFragment inject(SelectImageFragment view);
}
