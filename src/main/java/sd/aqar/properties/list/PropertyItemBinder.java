/*
 * Fills one property row's views from a Property: bindProperty writes the offer type, size with
 * unit, address, US-formatted price, currency and formatted update date into text views, and
 * loadImage puts the first attachment's image, or a placeholder when there is none, into the row's
 * image view. Both methods look up children of the given view by id, so that view must contain
 * every id they use.
 */
package sd.aqar.properties.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Locale;

import sd.aqar.R;
import sd.aqar.domain.properties.models.Attachment;
import sd.aqar.domain.properties.models.PriceCurrency;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.util.DateFormatter;

public class PropertyItemBinder {

    /**
     * A null property returns at once and leaves the view with whatever it already showed, so a
     * reused row keeps its old text.
     */
    public static void bindProperty(Context context, View view, Property property) {
        if (property == null) {
            return;
        }
        String address = property.getAddress();
        String categoryName = property.getCategory().getCategoryName();

        String offerType;

        // Only offer type id 1 picks the "for rent" string and every other id picks "for sale";
        // the category name is passed as the string's format argument.
        boolean offerTypeForRent = property.getOfferType().getOfferTypeId() == 1;

        if (offerTypeForRent) {
            offerType = context.getString(R.string.offer_for_rent, categoryName);
        } else {
            offerType = context.getString(R.string.offer_for_sale, categoryName);
        }

        Integer size = property.getSizeM2();
        Integer price = property.getPrice();
        // Locale.US fixes the grouping separator whatever the device language, so 1500000 shows as
        // "1,500,000".
        String priceStr = NumberFormat.getInstance(Locale.US).format(price);

        PriceCurrency currency = property.getCurrency();
        String updatedAt = DateFormatter.formatDate(property.getUpdatedAt());

        // This default label, followed by a superscript two, is used when the unit is null or its
        // id is 1; any other unit shows its own name, so size 300 with a unit named X shows "300
        // X".
        String sizeUnitStr = context.getString(R.string.m);
        SizeUnit unit = property.getSizeUnit();
        if (unit != null) {
            int unitId = unit.getUnitId();
            String unitName = unit.getUnitName();

            if (unitId == 1) { // M2
                ((TextView) view.findViewById(R.id.sizeTextView)).setText(size + " " + sizeUnitStr + "\u00B2");
            } else {
                ((TextView) view.findViewById(R.id.sizeTextView)).setText(size + " " + unitName);
            }
        } else {
            ((TextView) view.findViewById(R.id.sizeTextView)).setText(size + " " + sizeUnitStr + "\u00B2");
        }
        ((TextView) view.findViewById(R.id.offerTypeTextView)).setText(offerType);
        ((TextView) view.findViewById(R.id.addressTextView)).setText(address);
        ((TextView) view.findViewById(R.id.priceTextView)).setText(priceStr);
        ((TextView) view.findViewById(R.id.currencyTextView)).setText(currency.getCurrencyName());
        ((TextView) view.findViewById(R.id.dateTextView)).setText(updatedAt);
    }

    /**
     * Only the first attachment's URL is loaded, scaled to fill the view and center-cropped
     * without a fade; the callback is handed to Picasso to hear whether that load succeeded or
     * failed.
     */
    public static void loadImage(Context context, View view, Property property, Callback callback) {
        if (property == null) {
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        Attachment[] attachments = property.getAttachments();

        if (attachments != null && attachments.length > 0) {
            String imageUrl = attachments[0].getUrl();
            Picasso.with(context)
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .into(imageView, callback);

        } else {
            // Cancelling any pending request before setting the placeholder stops a late image
            // from an earlier load on this reused view from landing over the placeholder.
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.ic_empty_properties);
        }
    }
}
