package sd.aqar.addproperty;

import sd.aqar.commons.BaseFragment;

/**
 * One page of the add-property wizard. Before the wizard moves on, the page checks its input and
 * answers the listener: onConfirmed to go on, onCancelled to stay.
 */
public abstract class AddPropertyPage extends BaseFragment {

    public abstract void setPageListener(AddPropertyActivity.PageListener listener);
}
