/*
 * Feeds a RecyclerView with mobile code rows and an optional loading row, all backed by one list
 * in which a null entry stands for the loading row. getItemViewType picks the row type from
 * whether the entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills code rows and wires their clicks to the listener. The activity pages by calling
 * appendCode(null) to show the loading row and then appendPage, which swaps that row for the new
 * page. setCodes replaces everything, and prependCode puts a new code on top.
 */
package sd.aqar.mobilecodes;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.Date;
import java.util.List;

import sd.aqar.util.DateFormatter;
import sd.aqar.R;
import sd.aqar.domain.mobilecodes.models.MobileCode;

public class MobileCodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a non-null entry; viewTypeProgress marks a null entry.
     */
    private final int viewTypeCode = 1;
    private final int viewTypeProgress = 0;
    /**
     * Listener for clicks on a mobile code item.
     */
    public interface OnCodeClickListener {
        void onCodeClick(MobileCode code);
    }
    private Context context;
    /**
     * The list passed to the constructor is kept and edited in place, and it may hold null
     * entries, each drawn as a progress row.
     */
    private List<MobileCode> codes;
    private OnCodeClickListener listener;

    public MobileCodesAdapter(Context context, List<MobileCode> codes, OnCodeClickListener listener) {
        this.context = context;
        this.codes = codes;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        // Any view type other than viewTypeCode gets the progress layout.
        if (viewType == viewTypeCode) {
            itemView =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mobile_code, parent, false);
            viewHolder = new MobileCodesAdapter.MobileCodesViewHolder(itemView, listener);
        } else {
            itemView =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            viewHolder = new MobileCodesAdapter.ProgressViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String dateText;
        final String mobileText;
        final String idText;
        final String createdByText ;
        final String codeText ;
        final String expiredAtText;

        if (holder instanceof MobileCodesAdapter.MobileCodesViewHolder) {
            MobileCodesAdapter.MobileCodesViewHolder viewHolder = (MobileCodesAdapter.MobileCodesViewHolder) holder;
            final MobileCode code = codes.get(position);
            // Rebinding sets a fresh click listener, so a recycled row reports the code now at its
            // position.
            viewHolder.bind(code, listener);


            idText = code.getId();
            mobileText = code.getMobile();
            codeText = code.getCode();
            expiredAtText = code.getExpireAt();
            createdByText = code.getCreatedBy();
            dateText = DateFormatter.formatDate(code.getCreatedAt());


            // Compares the parsed expiry with the current time. An expiry before now shows the red
            // expired label, and an expiry equal to or after now shows the green active label,
            // since only a negative compareTo counts as expired.
            Date expiredAt = DateFormatter.parseDate(expiredAtText);
            if(expiredAt.compareTo(DateFormatter.now()) < 0){
                viewHolder.expiredTextView.setTextColor(ContextCompat.getColor(context, R.color.red_700));
                viewHolder.expiredTextView.setText(R.string.expired);
            } else {
                viewHolder.expiredTextView.setTextColor(ContextCompat.getColor(context, R.color.light_green_600));
                viewHolder.expiredTextView.setText(R.string.active);
            }
            viewHolder.idTextView.setText(idText);
            // Shows the mobile number without its first character, so a stored value "x123"
            // appears as "123".
            viewHolder.mobileTextView.setText(mobileText.substring(1));
            viewHolder.codeTextView.setText(codeText);
            viewHolder.createdByTextView.setText(createdByText);
            viewHolder.createdAtTextView.setText(dateText);

        } else {
            ((MobileCodesAdapter.ProgressViewHolder) holder).progressView.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for [a, b, null], positions 0 and 1 return 1 and position 2 returns 0.
        return  (codes.get(position) != null) ? viewTypeCode : viewTypeProgress;
    }

    /**
     * Copies the new entries into the existing list instead of adopting the argument, so the
     * constructor's list stays the backing list; notifyDataSetChanged then redraws every row.
     */
    public void setCodes(List<MobileCode> codes) {
        this.codes.clear();
        for (MobileCode code : codes) {
            this.codes.add(code);
        }
        notifyDataSetChanged();

    }
    /**
     * @param code
     *              Code that will be added to the beginning of the list.
     */
    public void prependCode(MobileCode code) {
        codes.add(0, code);
        notifyItemInserted(0); // Needed to trigger item added animation
    }

    /**
     *
     * @param code
     *             Code that will be added to the end of the list; null shows a progress row.
     */
    public void appendCode(MobileCode code) {
        codes.add(code);
        notifyItemInserted(codes.size() - 1); // Needed to trigger item added animation
    }

    /**
     * Method used for paging plus endless scrolling.
     * @param page
     *             List of codes that will be appended to the end of the list.
     */
    public void appendPage(List<MobileCode> page) {
        // Remove the null object from the end.
        int lastIndex = codes.size() ;
        // Expects the last entry to be the null progress row from appendCode(null), and removes
        // the last entry whatever it holds. Example: [a, b, null] drops index 2; a page of three
        // is then inserted at 2, and positions 2 to 4 are reported as inserted.
        codes.remove(--lastIndex);
        notifyItemRemoved(lastIndex);
        // Add the page
        int sizeBeforeUpdate = codes.size();
        codes.addAll(sizeBeforeUpdate, page);
        notifyItemRangeInserted(sizeBeforeUpdate, page.size());
    }

    /**
     * Holder for the loading row; its progress view is set indeterminate on every bind.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressView) CircularProgressView progressView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one code row; onBindViewHolder fills the TextViews, and bind sets the row click.
     */
    static class MobileCodesViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.mobileTextView)
        TextView mobileTextView;
        @BindView(R.id.codeTextView)
        TextView codeTextView;
        @BindView(R.id.expiredTextView)
        TextView expiredTextView;
        @BindView(R.id.idTextView)
        TextView idTextView;
        @BindView(R.id.createdAtTextView)
        TextView createdAtTextView;
        @BindView(R.id.createdByTextView)
        TextView createdByTextView;
        private final OnCodeClickListener listener;
        private View itemView ;

        public MobileCodesViewHolder(View itemView,OnCodeClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the listener argument rather than the one stored by the constructor; the adapter
         * passes the same instance to both.
         */
        public void bind(final MobileCode code,final OnCodeClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCodeClick(code);
                }
            });
        }
    }
}
