/*
 * Feeds a RecyclerView from a list of rows, where each row is a list of BaseModel. A null row
 * shows a loading spinner, a row that starts with an Ad becomes a horizontal carousel of ads, and
 * any other row is drawn as one property card from its first element. getItemViewType sorts each
 * row, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in.
 * setItems, replaceLastAndAppend, addItem and removeLast change the adapter's own copy of the rows
 * and send the matching notify call for the changed range. Clicks on cards and on carousel ads
 * both reach the one OnPropertyClickListener.
 */
package sd.aqar.properties.list;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.shts.android.library.TriangleLabelView;

import org.apache.commons.lang3.StringUtils;

import sd.aqar.R;
import sd.aqar.app.AppConfig;
import sd.aqar.domain.properties.models.Ad;
import sd.aqar.domain.properties.models.Attachment;
import sd.aqar.domain.properties.models.Attribute;
import sd.aqar.domain.properties.models.BaseModel;
import sd.aqar.domain.properties.models.PriceCurrency;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SizeUnit;

import sd.aqar.util.DateFormatter;

public class PropertyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PropertyAdapter";

    /**
     * Attribute ids compared with equals against each Attribute's id in onBindViewHolder: 3 adds a
     * room count, 5 adds a toilet count, and 2 supplies the rent period value.
     */
    private static final Integer ROOMS_ATTRIBUTE_ID = 3;
    private static final Integer TOILETS_ATTRIBUTE_ID = 5;
    private static final Integer PERIOD_ATTRIBUTE_ID = 2;

    public interface OnPropertyClickListener {
        void onPropertyClick(View itemView, Property property);
    }

    /**
     * Codes returned by getItemViewType. onCreateViewHolder falls back to the progress layout for
     * any code other than 1 or 2.
     */
    private final int VIEW_TYPE_PROGRESS = 0;
    private final int VIEW_TYPE_PROPERTY = 1;
    private final int VIEW_TYPE_AD_CAROUSEL = 2;

    private Context context;
    private OnPropertyClickListener listener;

    /**
     * When true, cards show the currency name and put the ad label in the top-left corner. When
     * false, they show the currency code with the label top-right. The flag is also passed to each
     * carousel adapter.
     */
    private boolean showCurrencyName;
    /**
     * One entry per list row: null stands for the loading spinner, otherwise the entry holds the
     * models shown in that row.
     */
    private List<List<BaseModel>> items;

    public PropertyAdapter(Context context, List<List<BaseModel>> items,
                           AppConfig appConfig, OnPropertyClickListener listener,
                           boolean showCurrencyName) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.showCurrencyName = showCurrencyName;

        // The adapter keeps its own ArrayList copy, so setItems, addItem and the removals change
        // only this list and not the one the caller passed in. A null items argument throws
        // NullPointerException here.
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first element of a row decides its type. Example: a row [Ad, Ad, Ad] returns 2
        // and is shown as a carousel, and a null row returns 0.
        List<BaseModel> object = items.get(position);

        if(object == null) {
            return VIEW_TYPE_PROGRESS;
        } else if (object.size() == 0) {
            // An empty list falls back to the property type
            return VIEW_TYPE_PROPERTY;
        } else {
            BaseModel base = object.get(0);
            if (base instanceof Property)
                return VIEW_TYPE_PROPERTY;
            else if (base instanceof Ad)
                return VIEW_TYPE_AD_CAROUSEL;

            // Default
            return VIEW_TYPE_PROPERTY;
        }
    }

    public void setItems(List<List<BaseModel>> items) {
        Log.v(TAG, "set");

        // The old size is read before clearing, so the removal notice covers every old row.
        // Example: 5 old rows and 3 new ones send remove(0, 5) and then insert(0, 3).
        int size = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, size);

        for (int i = 0; i < items.size(); i++)
            this.items.add(items.get(i));

        notifyItemRangeInserted(0, items.size());
    }

    // Removes the last item, then appends the given items
    public void replaceLastAndAppend(List<List<BaseModel>> items) {
        Log.v(TAG, "remoteLastAndAppend");

        // The list must hold at least one row, or remove(-1) throws. Example: with 11 rows, row 10
        // is removed, the size drops to 10, and the new rows are inserted from position 10 with
        // one range notice.
        int startIndex = this.items.size() - 1;

        this.items.remove(startIndex);
        notifyItemRemoved(startIndex);

        int size = this.items.size();

        this.items.addAll(size, items);
        notifyItemRangeInserted(size, items.size());
    }

    public void addItem(List<BaseModel> objects) {
        Log.v(TAG, "add");

        // Adding null appends a row that getItemViewType reports as the progress spinner.
        items.add(objects);
        notifyItemInserted(items.size() - 1);
    }

    public void removeLast() {
        Log.v(TAG, "removeLast");

        // Throws IndexOutOfBoundsException when the list is empty.
        int i = items.size() - 1;
        this.items.remove(i);
        notifyItemRemoved(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == VIEW_TYPE_PROPERTY) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_property, parent, false);

            holder = new PropertyViewHolder(view, listener);

        } else if (viewType == VIEW_TYPE_AD_CAROUSEL) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_ad_recycler_view, parent, false);

            holder = new HorizontalRecyclerViewHolder(view, listener);

        } else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            holder = new ProgressViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PropertyViewHolder) {
            final PropertyViewHolder propertyHolder = (PropertyViewHolder) holder;

            // A property row is read from its first element only, and any further models in that
            // row are ignored.
            final Property property = (Property) items.get(position).get(0);
            propertyHolder.bindClickListener(property, listener);

            String address = property.getAddress() != null ? property.getAddress().trim() : "";
            String category = property.getCategory().getCategoryName();
            // Offer type id 1 counts as rent. Every other id gets the for-sale text and hides the
            // period view below.
            boolean rent = property.getOfferType().getOfferTypeId() == 1;

            String offerType = rent ? context.getString(R.string.offer_for_rent, category) :
                    context.getString(R.string.offer_for_sale, category);

            Integer size = property.getSizeM2();
            Integer price = property.getPrice();
            // Locale.US groups digits with commas whatever the device locale, so 1500000 becomes
            // 1,500,000.
            String priceStr = NumberFormat.getInstance(Locale.US).format(price);

            Attachment[] attachments = property.getAttachments();
            PriceCurrency priceCurrency = property.getCurrency();
            String updatedAtFormat = DateFormatter.formatDate(property.getUpdatedAt());

            Attribute[] attributes = property.getAttributes();

            // Views
            propertyHolder.offerTypeTextView.setText(offerType);
            propertyHolder.priceTextView.setText(priceStr);
            if (showCurrencyName) {
                propertyHolder.currencyTextView.setText(priceCurrency.getCurrencyName());
                propertyHolder.adLabelView.setCorner(TriangleLabelView.Corner.TOP_LEFT);
            }
            else {
                propertyHolder.currencyTextView.setText(priceCurrency.getCurrencyCode());
                propertyHolder.adLabelView.setCorner(TriangleLabelView.Corner.TOP_RIGHT);
            }

            // getFixedAd is a Boolean, so null is checked first and counts as not fixed.
            if (property.getFixedAd() != null && property.getFixedAd())
                propertyHolder.adLabelView.setVisibility(View.VISIBLE);
            else
                propertyHolder.adLabelView.setVisibility(View.GONE);

            propertyHolder.addressTextView.setText(address);
            propertyHolder.viewsCountTextView.setText(String.valueOf(property.getViewsCount()));

            SizeUnit sizeUnit = property.getSizeUnit();
            // Unit id 1 and a missing unit both print the size, a space, the localized R.string.m
            // and a superscript two. Any other unit prints the size, a space and the unit's own
            // name.
            if(sizeUnit != null) {
                int sizeUnitId = sizeUnit.getUnitId();
                String sizeUnitName = sizeUnit.getUnitName();

                if(sizeUnitId == 1) {
                    // Meter square
                    String m2 = context.getString(R.string.m);
                    propertyHolder.sizeTextView.setText(size + " " + m2 + "\u00B2");
                } else {
                    propertyHolder.sizeTextView.setText(size + " " + sizeUnitName);
                }
            } else {
                // Meter square
                String m2 = context.getString(R.string.m);
                propertyHolder.sizeTextView.setText(size + " " + m2 + "\u00B2");
            }
            propertyHolder.dateTextView.setText(updatedAtFormat);

            // Image
            if (attachments != null && attachments.length > 0) {
                // Only the first attachment's thumbnail is loaded. On API 21 and later the image
                // gets the property id as its transition name, and this is the same imageView that
                // the click listener reports.
                Picasso.with(context).load(attachments[0].getThumbnailUrl()).into(propertyHolder.imageView);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    propertyHolder.imageView.setTransitionName(property.getPropertyId());
            } else {
                // Cancelling first stops a load still pending from this recycled holder's earlier
                // property, so it cannot replace the placeholder image.
                Picasso.with(context).cancelRequest(propertyHolder.imageView);
                propertyHolder.imageView.setImageResource(R.drawable.ic_empty_properties);
            }

            // Attributes processing
            int attributeId = 0;
            List<String> attrsList = new ArrayList<>();

            if (attributes != null) {
                for (Attribute attr : attributes) {
                    // Rooms and toilets use the attribute's value id as both the plural quantity
                    // and the format argument, so a value of 3 picks the plural form for 3 and
                    // prints 3. The period value is only remembered, and if several period
                    // attributes appear, the last one wins.
                    if (attr.getAttributeId().equals(ROOMS_ATTRIBUTE_ID)) {

                        String rooms = context.getResources()
                                .getQuantityString(R.plurals.room_counts,
                                        attr.getAttributeValueId(),
                                        attr.getAttributeValueId());

                        Log.v(TAG, "rooms: " + rooms);
                        attrsList.add(rooms);

                    } else if (attr.getAttributeId().equals(TOILETS_ATTRIBUTE_ID)) {

                        String toilets = context.getResources()
                                .getQuantityString(R.plurals.toilet_counts,
                                        attr.getAttributeValueId(),
                                        attr.getAttributeValueId());

                        attrsList.add(toilets);
                    } else if (attr.getAttributeId().equals(PERIOD_ATTRIBUTE_ID)) {

                        attributeId = attr.getAttributeValueId();
                    }
                }
            }

            // Period
            String period = "";
            // The text is cleared before the rent check because holders are recycled and would
            // otherwise keep the previous property's period.
            propertyHolder.periodTextView.setText(period);

            if (rent) {
                propertyHolder.periodTextView.setVisibility(View.VISIBLE);

                String periodString = null;
                // Period values 1, 2 and 3 map to daily, monthly and yearly, shown as " / "
                // followed by the word. Any other value, including 0 when there is no period
                // attribute, leaves the view visible but empty.
                if (attributeId == 1) {
                    // Daily
                    periodString = context.getString(R.string.daily);
                } else if (attributeId == 2) {
                    // Monthly
                    periodString = context.getString(R.string.monthly);
                } else if (attributeId == 3) {
                    // Yearly
                    periodString = context.getString(R.string.yearly);
                }

                if (!TextUtils.isEmpty(periodString)) {
                    period = " / " + periodString;
                    propertyHolder.periodTextView.setText(period);
                }
            } else {
                propertyHolder.periodTextView.setVisibility(View.GONE);
            }

            // Attributes
            String attrsStr = "";
            // Cleared first for the same recycling reason. It is filled only when a room or toilet
            // count exists, with the entries joined by R.string.comma_sep and a space.
            propertyHolder.attributesTextView.setText(attrsStr);
            if (attrsList.size() > 0) {
                String separation = context.getString(R.string.comma_sep) + " ";
                attrsStr = StringUtils.join(attrsList, separation);
                propertyHolder.attributesTextView.setText(attrsStr);
            }
        } else if (holder instanceof HorizontalRecyclerViewHolder) {
            final HorizontalRecyclerViewHolder holdr = (HorizontalRecyclerViewHolder) holder;

            // Each bind builds a new horizontal LinearLayoutManager and a new FeaturedAdsAdapter
            // for the nested list, so a recycled carousel holder shows only the ads of its current
            // row.
            holdr.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holdr.recyclerView.setLayoutManager(layoutManager);

            List<BaseModel> objectList = items.get(position);
            ArrayList<Ad> ads = new ArrayList<>();
            // Every element is cast to Ad, so a row that mixes Ads with other models throws
            // ClassCastException here.
            for(BaseModel base: objectList)
                ads.add((Ad) base);

            FeaturedAdsAdapter adapter = new FeaturedAdsAdapter(context, ads, showCurrencyName);
            // Ad clicks go to the same listener used for property cards, so the caller handles
            // both in the same way.
            adapter.setListener(new FeaturedAdsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, Property property) {
                    listener.onPropertyClick(itemView, property);
                }
            });
            holdr.recyclerView.setAdapter(adapter);
        } else {
            ((ProgressViewHolder) holder).progressView.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds one property card's views. The annotated fields are filled by ButterKnife.bind in the
     * constructor and must not be private, because the binder assigns them directly.
     */
    static class PropertyViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        @BindView(R.id.offerTypeTextView) TextView offerTypeTextView;
        @BindView(R.id.addressTextView) TextView addressTextView;
        @BindView(R.id.priceTextView) TextView priceTextView;
        @BindView(R.id.currencyTextView) TextView currencyTextView;
        @BindView(R.id.sizeTextView) TextView sizeTextView;
        @BindView(R.id.dateTextView) TextView dateTextView;
        @BindView(R.id.imageView) ImageView imageView;
        @BindView(R.id.attributesTextView) TextView attributesTextView;
        @BindView(R.id.periodTextView) TextView periodTextView;
        @BindView(R.id.adLabelView) TriangleLabelView adLabelView;
        @BindView(R.id.viewsCountTextView) TextView viewsCountTextView;

        private final OnPropertyClickListener listener;

        public PropertyViewHolder(View view, OnPropertyClickListener listener) {
            super(view);

            this.rootView = view;
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        /**
         * Called on every bind, so a recycled card reports its current property. The click passes
         * imageView rather than the clicked root view, so the listener receives the card's image.
         */
        public void bindClickListener(final Property property, final OnPropertyClickListener listener) {
            this.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPropertyClick(imageView, property);
                }
            });
        }
    }

    static class HorizontalRecyclerViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        /**
         * Nested list that shows a row's ads horizontally. Its layout manager and adapter are set
         * in onBindViewHolder.
         */
        @BindView(R.id.recyclerView) RecyclerView recyclerView;
        private final OnPropertyClickListener listener;

        public HorizontalRecyclerViewHolder(View view, OnPropertyClickListener listener) {
            super(view);
            this.rootView = view;
            this.listener = listener;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the spinner for null rows, which onBindViewHolder sets to indeterminate on each bind.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progressView) CircularProgressView progressView;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
