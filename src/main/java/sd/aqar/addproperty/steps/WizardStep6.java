/*
 * Sixth step, filling in the details: progress 6. Unlike the earlier steps it hides next and shows
 * the preview control, though next still returns WizardStep7. Back returns to WizardStep5.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * This is showing step 6, where we fill the property details.
 */
public class WizardStep6 extends WizardStep {
    public WizardStep6(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new WizardStep7(getMode());
    }

    @Override
    public WizardStep previous() {
        return new WizardStep5(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        target.showFillDetails();
        target.setFillDetailsTitle();
        target.setStepProgress(6);
        target.showPrevStep();
        target.hideEndStep();
        target.hideNextStep();
        target.showPreviewStep();
    }
}
