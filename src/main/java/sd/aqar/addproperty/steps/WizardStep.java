/*
 * Base for wizard steps: each step names its neighbours and sets up the presenter's screen. The
 * add or update mode fixed at construction is passed on to every step it creates.
 */
package sd.aqar.addproperty.steps;

import sd.aqar.addproperty.AddPropertyPresenter;

public abstract class WizardStep {

    private Mode mode;

    public enum Mode {
        ADD_MODE,
        UPDATE_MODE
    }

    public WizardStep(Mode mode) {
        this.mode = mode;
    }

    protected Mode getMode() { return mode; }

    public abstract WizardStep next();
    public abstract WizardStep previous();
    public abstract void apply(AddPropertyPresenter target);
}
