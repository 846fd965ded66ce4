/*
 * Fourth step, choosing the location: progress 4, with back and next shown and end and preview
 * hidden. Its neighbours are WizardStep3 and WizardStep5.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * Add property wizard step 4.
 * This is representing step 4 where we select the location.
 */
public class WizardStep4 extends WizardStep {

    public WizardStep4(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new WizardStep5(getMode());
    }

    @Override
    public WizardStep previous() {
        return new WizardStep3(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        target.showSelectLocation();
        target.setSelectLocationTitle();
        target.setStepProgress(4);
        target.showPrevStep();
        target.hideEndStep();
        target.hidePreviewStep();
        target.showNextStep();
    }
}
