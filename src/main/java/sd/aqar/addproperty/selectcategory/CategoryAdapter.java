/*
 * Shows selectable property categories as checkable rows and reports taps outward. A tap does not
 * toggle the row itself. The holder sends the category id and the inverse of its stored flag to
 * the listener, and the row changes only when selectCategory or deselectCategory updates the
 * SelectableCategory models and redraws the list. The checked flags in those models decide what
 * each row shows.
 */
package sd.aqar.addproperty.selectcategory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sd.aqar.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private Context context;
    private List<SelectableCategory> categories;
    private CategoryCheckListener listener;

    public CategoryAdapter(Context context, List<SelectableCategory> categories, CategoryCheckListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Empties the list object held so far in place, then keeps the given list by reference and
     * redraws every row.
     */
    public void setCategories(List<SelectableCategory> categoryList){
        categories.clear();
        categories = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_radio, parent, false);
        return new CategoryAdapter.ViewHolder(itemView, listener);
    }

    /**
     * Binds the category at the specified position to the view holder.
     */
    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        SelectableCategory category = categories.get(position);
        // The click handler is attached again on every bind because holders are recycled, so it
        // must capture the category now at this position.
        holder.bind(category, listener);
        holder.categoryNameTextView.setText(category.getCategoryName());
        holder.categoryNameTextView.setChecked(category.getChecked());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps at most one row checked: the matching id is checked and every other row is cleared.
     * For example, selecting 3 among rows 2, 3 and 5 leaves only 3 checked. A null id matches
     * nothing and so clears all rows.
     */
    public void selectCategory(Integer categoryId) {
        for (SelectableCategory category : categories) {
            if (category.getCategoryId().equals(categoryId)) {
                category.setChecked(true);
            } else {
                category.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void deselectCategory(Integer categoryId) {
        for (SelectableCategory category : categories) {
            if (category.getCategoryId().equals(categoryId)) {
                category.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public interface CategoryCheckListener {
        void onCategoryChecked(Integer categoryId, boolean checked);
    }

    /**
     * ViewHolder for a {@code SelectableCategory} item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoryNameTextView)
        CheckedTextView categoryNameTextView;

        private final CategoryCheckListener listener;

        public ViewHolder(View itemView, CategoryCheckListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SelectableCategory category, final CategoryCheckListener listener) {
            categoryNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the opposite of the stored flag, so tapping a checked row asks to
                    // uncheck it; with no listener the tap does nothing.
                    boolean isChecked = category.getChecked();
                    if(ViewHolder.this.listener != null){
                        ViewHolder.this.listener.onCategoryChecked(category.getCategoryId(), !isChecked);
                    }
                }
            });
        }
    }
}
