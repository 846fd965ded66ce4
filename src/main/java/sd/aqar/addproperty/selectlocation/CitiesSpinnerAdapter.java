/*
 * Adapts a list of City objects to a spinner, showing each city's Arabic or English name depending
 * on useArabic. The cities field is the list read by getCount, getItem, getView and
 * getDropDownView. setCities empties the old list and points cities at a fresh copy before asking
 * the spinner to redraw. ViewHolder binds its text view when built and is kept as the row's tag,
 * so a recycled row skips the lookup.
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
import sd.aqar.domain.properties.models.City;

public class CitiesSpinnerAdapter extends ArrayAdapter {
    private final boolean useArabic;
    private ArrayList<City> cities;

    public CitiesSpinnerAdapter(Context context, ArrayList<City> cities, boolean useArabic) {
        super(context, R.layout.item_dropdown, cities);
        this.cities = cities;
        this.useArabic = useArabic;

    }

    @Override
    public Object getItem(int position) {
        // getItem reads the cities field, the same list getCount and the row methods use, and
        // returns a City.
        return getCity(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means there is no row to recycle, so one is inflated, given a
        // ViewHolder and tagged; otherwise the tag already holds the holder.
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
            convertView = view;
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // position indexes cities directly: with [City A, City B], position 0 shows City A's name
        // in the chosen language.
        City city = cities.get(position);
        vh.itemNameTextView.setText(getDisplayName(city));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
            convertView = view;
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        City city = cities.get(position);
        vh.itemNameTextView.setText(getDisplayName(city));
        return convertView;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    public City getCity(int position) {
        return cities.get(position);
    }

    /**
     * Clearing first empties the list given to the constructor. cities then becomes a separate
     * copy of newCities, so later edits to newCities do not reach the spinner.
     */
    public void setCities(List<City> newCities) {
        cities.clear();
        cities = new ArrayList<>(newCities);
        notifyDataSetChanged();
    }

    private String getDisplayName(City city) {
        return useArabic ? city.getCityNameAr() : city.getCityNameEn();
    }

    public static class ViewHolder {
        @BindView(R.id.itemNameTextView)
        TextView itemNameTextView;

        public ViewHolder(View view) {
            // ButterKnife.bind fills itemNameTextView from view at once, so the holder is ready
            // for setText as soon as it is built.
            ButterKnife.bind(this, view);
        }
    }
}
