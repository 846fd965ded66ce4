/*
 * Last wizard step, after the preview: applying it submits the collected property as an add or an
 * update request, depending on the mode. next returns null, so navigation stops here.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

public class FinalWizardStep extends WizardStep {
    public FinalWizardStep(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return null;
    }

    @Override
    public WizardStep previous() {
        return new WizardStep7(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        if(getMode() == Mode.ADD_MODE) {
            target.submitAddRequest();
        } else if(getMode() == Mode.UPDATE_MODE) {
            target.submitUpdateRequest();
        }
    }
}
