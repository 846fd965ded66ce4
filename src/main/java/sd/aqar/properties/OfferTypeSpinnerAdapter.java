package sd.aqar.properties;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Toolbar spinner adapter for the offer types: shows each one's name, in white on the toolbar and
 * in the default color in the drop-down.
 */
public class OfferTypeSpinnerAdapter extends ArrayAdapter<OfferType2> {

    public OfferTypeSpinnerAdapter(Context context, OfferType2[] offerTypes) {
        super(context, android.R.layout.simple_spinner_item, offerTypes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getOfferTypeName());
        view.setTextColor(Color.WHITE);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getOfferTypeName());
        return view;
    }
}
