/*
 * Shows a grid of image thumbnails from a list of strings, each either a web URL or a local file
 * path. Callers can add, replace or remove entries, and each change notifies the RecyclerView. The
 * adapter also records the position of the last long-pressed row, so a context-menu handler can
 * read it through getPosition.
 */
package sd.aqar.addproperty.selectimage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;

public class ImageAdapter
        extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private Listener listener;
    /**
     * Layout position of the most recently long-pressed row; it stays 0 until the first long
     * press.
     */
    private int position;
    private List<String> items;

    public interface Listener {
    }

    /**
     * Copies the given items into a list the adapter owns, so later changes to the caller's list
     * don't reach the adapter.
     */
    public ImageAdapter(Context context, List<String> items, Listener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        for (String item : items) {
            this.items.add(item);
        }
        this.listener = listener;
    }

    public void addItem(String path) {
        items.add(path);
        // The new item is always last, so when the list grows from 3 to 4 items, index 3 is
        // reported as inserted.
        notifyItemInserted(items.size() - 1);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items = new ArrayList<>();
        for (String item : items) {
            this.items.add(item);
        }
        notifyDataSetChanged();
    }

    public void removeItem(String path) {
        // Finds the first entry equal to path and removes it by that index, so when a path appears
        // twice only the earlier copy is removed.
        int position = this.items.indexOf(path);
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String path = items.get(position);
        // The listener is set again on every bind because holders are reused for different rows.
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            // Remember the long-clicked position for the context menu.
            public boolean onLongClick(View view) {
                // getLayoutPosition is read at click time rather than at bind time, so the value
                // stays correct after inserts and removals shift the row. Returning false leaves
                // the long click unconsumed, so the default long-press handling, which can show
                // the context menu, still runs.
                setPosition(holder.getLayoutPosition());
                return false;
            }
        });
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Picasso.with(context).load(path).resize(200, 200).centerCrop().into(holder.imageView);
        } else {
            Picasso.with(context).load(new File(path)).resize(200, 200).centerCrop().into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Row holder; ButterKnife fills its ImageView in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnCreateContextMenuListener{
        @BindView(R.id.imageView)
        ImageView imageView;
        private final Listener listener;

        public ViewHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Registers the holder for context-menu creation on the whole row. Its callback only
            // logs; the fragment inflates the actual menu.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            Log.v("ImageAdapter", "ViewHolder onCreateContextMenu");
        }
    }

}
