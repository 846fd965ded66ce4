/*
 * Shows a conditions text chosen by the caller through newInstance and kept in the fragment's
 * arguments, so it is still there if the system recreates the fragment; the page confirms as soon
 * as the wizard asks.
 */
package sd.aqar.addproperty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sd.aqar.R;

/**
 * Step 1 of the wizard: the add or update conditions. Nothing to fill in, so it confirms at once.
 */
public class ConditionsFragment extends AddPropertyPage {

    private static final String ARG_CONDITIONS = "ARG_CONDITIONS";

    public static ConditionsFragment newInstance(int conditionsRes) {
        ConditionsFragment fragment = new ConditionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CONDITIONS, conditionsRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The text view gets the string resource id stored in the arguments; a fragment made
        // without newInstance has no arguments and fails here with NullPointerException.
        View view = inflater.inflate(R.layout.fragment_add_property_conditions, container, false);
        ((TextView) view.findViewById(R.id.conditionsTextView)).setText(getArguments().getInt(ARG_CONDITIONS));
        return view;
    }

    @Override
    public void setPageListener(AddPropertyActivity.PageListener listener) {
        listener.onConfirmed();
    }
}
