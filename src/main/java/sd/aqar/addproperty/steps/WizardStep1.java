/*
 * First wizard step, showing the conditions. It sets progress 1, shows the add or update
 * conditions and title, hides the back, end and preview controls and shows next. previous returns
 * null, so goBack stays here.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

/**
 * Add property wizard first step.
 * This is representing step one where we show the conditions.
 */
public class WizardStep1 extends WizardStep {

    public WizardStep1(Mode mode) {
        super(mode);
    }

    @Override
    public WizardStep next() {
        return new WizardStep2(getMode());
    }

    @Override
    public WizardStep previous() {
        return null;
    }

    @Override
    public void apply(AddPropertyPresenter target) {
        // Any mode other than ADD_MODE takes the update branch.
        if(getMode() == Mode.ADD_MODE) {
            target.showAddConditions();
            target.setAddConditionsTitle();
        } else {
            target.showUpdateConditions();
            target.setUpdateConditionsTitle();
        }
        target.setStepProgress(1);
        target.hidePrevStep();
        target.hideEndStep();
        target.hidePreviewStep();
        target.showNextStep();
    }
}
