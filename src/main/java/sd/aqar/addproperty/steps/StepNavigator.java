/*
 * Tracks the current wizard step, starting at WizardStep1. It moves by asking that step for its
 * neighbour and applying the new step to the presenter. A null neighbour, past the end or before
 * the start, leaves the step unchanged.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

public class StepNavigator {
    private WizardStep currentStep;
    private AddPropertyPresenter target;

    public StepNavigator(WizardStep.Mode mode) {
        WizardStep step = new WizardStep1(mode);
        setStep(step);
    }

    public void setStep(WizardStep step) {
        this.currentStep = step;
    }

    public void setTarget(AddPropertyPresenter target) {
        this.target = target;
        // Call this before advance or goBack, which apply steps to the stored target; setting the
        // target also applies the current step.
        this.currentStep.apply(target);
    }

    public void advance() {
        WizardStep next = currentStep.next();
        if(next == null) {
            return;
        }
        this.setStep(next);
        next.apply(this.target);
    }

    public boolean isAtStart() {
        return this.currentStep instanceof WizardStep1;
    }

    public void goBack() {
        WizardStep back = currentStep.previous();
        if(back == null) {
            return;
        }
        this.setStep(back);
        back.apply(this.target);
    }

}
