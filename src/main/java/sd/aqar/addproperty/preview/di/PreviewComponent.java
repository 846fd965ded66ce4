/*
 * Dagger contract, scoped per activity, that injects a PreviewFragment and returns the same
 * fragment.
 */
package sd.aqar.addproperty.preview.di;

import sd.aqar.addproperty.preview.PreviewFragment;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface PreviewComponent {
    PreviewFragment inject(PreviewFragment mPreviewFragment);
}
