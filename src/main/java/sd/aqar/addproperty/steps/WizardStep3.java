/*
 * Third step, picking images: progress 3, with back and next shown and end and preview hidden. Its
 * neighbours are WizardStep2 and WizardStep4.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * Add property wizard step 3.
 * This is representing step 3 where we select the property images.
 */
public class WizardStep3 extends WizardStep {

    public WizardStep3(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new WizardStep4(getMode());
    }

    @Override
    public WizardStep previous() {
        return new WizardStep2(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        target.showSelectImages();
        target.setSelectImagesTitle();
        target.setStepProgress(3);
        target.showPrevStep();
        target.hideEndStep();
        target.hidePreviewStep();
        target.showNextStep();
    }
}
