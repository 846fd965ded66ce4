/*
 * Second step, choosing the category: it sets progress 2, shows both back and next, and hides end
 * and preview. It sits between WizardStep1 and WizardStep3.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * Add property wizard step 2.
 * This is representing step 2 where we select the category.
 */
public class WizardStep2 extends WizardStep {

    public WizardStep2(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new WizardStep3(getMode());
    }

    @Override
    public WizardStep previous() {
        return new WizardStep1(getMode());
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        target.showSelectCategory();
        target.setSelectCategoryTitle();
        target.setStepProgress(2);
        target.showPrevStep();
        target.hideEndStep();
        target.hidePreviewStep();
        target.showNextStep();
    }
}
