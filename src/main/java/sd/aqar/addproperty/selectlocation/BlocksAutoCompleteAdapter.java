/*
 * Feeds Block names to an auto-complete dropdown, showing either the Arabic or the English name.
 * Two lists work together. items is the list the base ArrayAdapter changes and the rows read, and
 * allBlocks is the full set every filter pass searches. performFiltering picks blocks whose
 * display name starts with the typed text, and publishResults refills items with those matches.
 * setItems replaces both lists at once.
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
import sd.aqar.domain.properties.models.Block;

public class BlocksAutoCompleteAdapter extends ArrayAdapter<Block> {
    private ArrayList<Block> items;
    private ArrayList<Block> allBlocks;
    /**
     * This flag decides the language of the row text, of the prefix match and of the text placed
     * in the box after a pick.
     */
    private final Boolean useArabic;
    public BlocksAutoCompleteAdapter(Context context, ArrayList<Block> blocks, boolean useArabic) {
        super(context, R.layout.item_dropdown, blocks);
        // items is the list handed to super, which clear() and add() change while filtering.
        // allBlocks keeps its own copy, so every search runs over all blocks.
        items = blocks;
        allBlocks = new ArrayList<>(blocks);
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
        // position counts within items, so after a filter pass it indexes the matches: with
        // matches [Block 2, Block 9], position 1 shows Block 9.
        Block block = items.get(position);
        vh.itemNameTextView.setText(getDisplayName(block));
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
        Block block = items.get(position);
        vh.itemNameTextView.setText(getDisplayName(block));
        return convertView;
    }

    @Override
    public int getCount() {
        // The count comes from items, the same list getView and getDropDownView index, so the
        // dropdown never asks for a position past its end.
        return items.size();
    }

    /**
     * items, the list handed to super, takes the contents of newItems, and allBlocks becomes a
     * fresh copy of them, so filtering searches the new list.
     */
    public void setItems(List<Block> newItems) {
        allBlocks = new ArrayList<>(newItems);
        items.clear();
        items.addAll(allBlocks);
        notifyDataSetChanged();
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This is the text the auto-complete box receives when a suggestion is chosen, in the
            // same language as the rows.
            Block land = (Block) resultValue;
            return getDisplayName(land);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            if (constraint != null){
                // Each run builds its own list and hands it out as the result values.
                ArrayList<Block> filteredBlocks = new ArrayList<>();
                for (Block l: allBlocks) {
                    // The match is by prefix and ignores case: typing "bl" keeps "Block 7" but not
                    // "Old Block", and an empty constraint keeps every block.
                    if (getDisplayName(l).toLowerCase().startsWith(constraint.toString().toLowerCase())){
                        filteredBlocks.add(l);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredBlocks;
                filterResults.count = filteredBlocks.size();
                return filterResults;
            }else {
                // A null constraint gives results with null values and a count of zero, which
                // publishResults leaves unapplied.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            ArrayList<Block> filteredList = (ArrayList<Block>) results.values;
            // Only a non-empty result touches the list; when nothing matches, the earlier
            // suggestions stay shown.
            if(results != null && results.count > 0) {
                // clear() and add() go through the base adapter, so they change items itself,
                // which is what getCount and the row methods read.
                clear();
                for (Block l : filteredList) {
                    add(l);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        // The same Filter instance serves every query, so all searches run over allBlocks as last
        // set.
        return filter;
    }
    private String getDisplayName(Block block){
        // The name comes from the block as is; both filtering and display read it through this one
        // method.
        return useArabic ? block.getBlockNameAr() : block.getBlockNameEn();
    }
    /**
     * This class holds the row's text view; its ViewBinder fills and clears itemNameTextView.
     */
    public static class ViewHolder {
        @BindView(R.id.itemNameTextView)
        TextView itemNameTextView;
    }
}
