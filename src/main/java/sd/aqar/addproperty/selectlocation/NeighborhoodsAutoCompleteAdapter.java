/*
 * Feeds Neighborhood names, in Arabic or English, to an auto-complete dropdown. items is the list
 * the base ArrayAdapter edits and the rows read, and allNeighborhoods is the full set each filter
 * pass searches. Typing runs performFiltering, which keeps the neighborhoods whose display name
 * starts with the typed text. publishResults then swaps the matches into items. setItems resets
 * both lists, so the next search covers the new set.
 */
package sd.aqar.addproperty.selectlocation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.domain.properties.models.Neighborhood;

public class NeighborhoodsAutoCompleteAdapter extends ArrayAdapter<Neighborhood> {
    /**
     * This flag picks the name used for rows, for the prefix match and for the text put in the box
     * after a pick.
     */
    private final boolean useArabic;
    private ArrayList<Neighborhood> items;
    private ArrayList<Neighborhood> allNeighborhoods;

    public NeighborhoodsAutoCompleteAdapter(Context context, ArrayList<Neighborhood> items, boolean useArabic) {
        super(context, R.layout.item_dropdown, items);
        // items is the list handed to super, which clear() and add() change while filtering.
        // allNeighborhoods keeps its own copy, so every search runs over all neighborhoods.
        this.items = items;
        this.allNeighborhoods = new ArrayList<>(items);
        this.useArabic = useArabic;
    }

    // Rows reuse the view holder of StatesSpinnerAdapter, which binds itself to the view.
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        StatesSpinnerAdapter.ViewHolder vh;
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false);
            vh = new StatesSpinnerAdapter.ViewHolder(view);
            view.setTag(vh);
            convertView = view;
        } else {
            vh = (StatesSpinnerAdapter.ViewHolder) convertView.getTag();
        }
        // position counts within items, which after filtering holds only the matches: with matches
        // [North, Northeast], position 1 shows Northeast.
        Neighborhood neighborhood = items.get(position);
        vh.itemNameTextView.setText(getDisplayName(neighborhood));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StatesSpinnerAdapter.ViewHolder vh;
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false);
            vh = new StatesSpinnerAdapter.ViewHolder(view);
            view.setTag(vh);
            convertView = view;
        } else {
            vh = (StatesSpinnerAdapter.ViewHolder) convertView.getTag();
        }
        Neighborhood neighborhood = items.get(position);
        vh.itemNameTextView.setText(getDisplayName(neighborhood));
        return convertView;
    }

    @Override
    public int getCount() {
        // The count comes from items, the list the row methods index, so it shrinks and grows with
        // each published filter result.
        return items.size();
    }

    /**
     * items, the list handed to super, takes the contents of newItems, and allNeighborhoods
     * becomes a fresh copy of them, so filtering searches the new list.
     */
    public void setItems(List<Neighborhood> newItems) {
        allNeighborhoods = new ArrayList<>(newItems);
        items.clear();
        items.addAll(allNeighborhoods);
        notifyDataSetChanged();
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Neighborhood neighborhood = (Neighborhood) resultValue;
            // This is the text the auto-complete box receives when a suggestion is chosen,
            // matching the language of the rows.
            return getDisplayName(neighborhood);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            if (constraint != null){
                // Each run builds its own list, which becomes the result values.
                ArrayList<Neighborhood> filteredNeighborhoods = new ArrayList<>();
                for (Neighborhood l: allNeighborhoods) {
                    // The match is by prefix and ignores case: typing "no" keeps "North" and
                    // "Northeast" but not "Upper North", and an empty constraint keeps every
                    // neighborhood.
                    if (getDisplayName(l).toLowerCase().startsWith(constraint.toString().toLowerCase())){
                        filteredNeighborhoods.add(l);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredNeighborhoods;
                filterResults.count = filteredNeighborhoods.size();
                return filterResults;
            }else {
                // A null constraint gives results with null values and a zero count, so
                // publishResults makes no change.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<Neighborhood> filteredList = (ArrayList<Neighborhood>) results.values;
            // Only a non-empty result replaces the list; when nothing matches, the last
            // suggestions stay visible rather than the dropdown emptying.
            if(results != null && results.count > 0) {
                // clear() and add() change items through the base adapter, so getCount and the row
                // methods see the matches right away.
                clear();
                for (Neighborhood l : filteredList) {
                    add(l);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        // One Filter instance serves every query, always searching allNeighborhoods as set by the
        // constructor or by setItems.
        return filter;
    }

    private String getDisplayName(Neighborhood neighborhood) {
        // Filtering, display and the chosen text all read names through this method, so they
        // always agree on the language.
        return useArabic ? neighborhood.getNeighborhoodNameAr() :
                neighborhood.getNeighborhoodNameEn();
    }

    /**
     * This class holds the row's text view; its ViewBinder fills and clears itemNameTextView.
     */
    public static class ViewHolder {
        @BindView(R.id.itemNameTextView)
        TextView itemNameTextView;
    }
}
