/*
 * Seventh step, the preview: progress 7, with back and end shown and next and preview hidden. next
 * returns FinalWizardStep, whose apply submits the request, and previous returns to the details
 * step.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * This is representing step 7, where we preview the property.
 */
public class WizardStep7 extends WizardStep {
    public WizardStep7(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new FinalWizardStep(getMode());
    }

    @Override
    public WizardStep previous() {
        return new WizardStep6(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        target.showPreview();
        target.setPreviewTitle();
        target.setStepProgress(7);
        target.showPrevStep();
        target.showEndStep();
        target.hideNextStep();
        target.hidePreviewStep();
    }
}
