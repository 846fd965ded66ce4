/*
 * Spinner adapter that shows each State by its Arabic or English name, chosen by a flag fixed at
 * construction. getView and getDropDownView inflate the same row layout and reuse recycled rows
 * through a tagged view holder. The states field is the same list handed to the superclass, so
 * replaceStates changes the data both sides see.
 */
package sd.aqar.addproperty.selectlocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.domain.properties.models.State;

public class StatesSpinnerAdapter extends ArrayAdapter<State> {

  /**
   * Unboxed in getStateName, so a null flag would throw there.
   */
  private final Boolean isArabic;
  private List<State> states;

  public StatesSpinnerAdapter(Context context, ArrayList<State> states, Boolean isArabic) {
    super(context, R.layout.item_dropdown, states);
    this.states = states;
    this.isArabic = isArabic;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A recycled row already carries its holder in its tag, so only new rows are inflated and
    // bound.
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      convertView = inflater.inflate(R.layout.item_dropdown, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Indexed straight into the adapter's own list; position must be below getCount.
    State state = states.get(position);
    holder.itemNameTextView.setText(getStateName(state));
    return convertView;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      convertView = inflater.inflate(R.layout.item_dropdown, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    State state = states.get(position);
    holder.itemNameTextView.setText(getStateName(state));
    return convertView;
  }

  @Override
  public int getCount() {
    // Count comes from the shared list, so it follows replaceStates immediately.
    return states.size();
  }

  public void replaceStates(List<State> newStates) {
    // Copying first keeps the data when newStates is this adapter's own list, which clear would
    // otherwise empty before addAll.
    List<State> copy = new ArrayList<>(newStates);
    states.clear();
    states.addAll(copy);
    notifyDataSetChanged();
  }

  private String getStateName(State state) {
    // Picks the localized name per item, so one adapter shows a single language.
    return (isArabic) ? state.getStateNameAr() : state.getStateNameEn();
  }

  public static class ViewHolder {
    @BindView(R.id.itemNameTextView) TextView itemNameTextView;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
