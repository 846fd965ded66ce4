/*
 * Fifth step, choosing attributes: progress 5, with back and next shown and end and preview
 * hidden. Its neighbours are WizardStep4 and WizardStep6.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * Add property wizard step 5.
 * This is representing step 5 where we select the property attributes.
 */
public class WizardStep5 extends WizardStep {

    public WizardStep5(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new WizardStep6(getMode());
    }

    @Override
    public WizardStep previous() {
        return new WizardStep4(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        target.showSelectAttributes();
        target.setSelectAttributesTitle();
        target.setStepProgress(5);
        target.showPrevStep();
        target.hideEndStep();
        target.hidePreviewStep();
        target.showNextStep();
    }
}
