/*
 * Binds a list of Ad objects to featured-ad cards in a RecyclerView. Each card is reset first. It
 * is then filled with a rent or sale title, a US-formatted price with its currency, and an image
 * loaded by Picasso. An ad without an id instead shows a panel with a support number, read from
 * Firebase Remote Config when the adapter is built. A click passes the card's image view and the
 * ad's Property to the listener given to setListener, which is read only at click time.
 */
package sd.aqar.properties.list

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import sd.aqar.R
import sd.aqar.domain.properties.models.Ad
import sd.aqar.domain.properties.models.Property

class FeaturedAdsAdapter(
    private val context: Context,
    private val items: ArrayList<Ad>,
    private val showCurrencyName: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(
            view: View,
            item: Property
        )
    }

    private var listener: OnItemClickListener? = null

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * The number is read once, here, so Remote Config values activated later do not reach an
     * adapter that already exists.
     */
    private val supportMobileNumber = remoteConfig.getString("support_mobile_number")

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.item_featured_ad, viewGroup, false)
        return FeaturedAdViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]

        if (viewHolder is FeaturedAdViewHolder) {
            // Holders are recycled, so the click listener, texts, image and empty panel are reset
            // before binding; otherwise a card could keep the previous ad's content or click.
            viewHolder.view.setOnClickListener(null)
            viewHolder.titleView.text = ""
            viewHolder.subtitleView.text = ""
            viewHolder.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.color.text_hint
                )
            )
            viewHolder.emptySpaceView.visibility = View.GONE

            // An ad whose adId is null is treated as an empty slot.
            if (item.adId != null) {
                val property = item.property
                if (property != null) {
                    val categoryName = property.category.categoryName
                    val offerTypeId = property.offerType.offerTypeId

                    // Offer type 1 picks the rent string; any other id picks the sale string.
                    val finalTitle = if (offerTypeId == 1) {
                        context.getString(R.string.offer_for_rent, categoryName)
                    } else {
                        context.getString(R.string.offer_for_sale, categoryName)
                    }

                    viewHolder.titleView.text = finalTitle

                    val price = property.price
                    // Locale.US grouping uses commas, so a price of 1500000 shows as 1,500,000.
                    val numberFormatter = NumberFormat.getInstance(Locale.US)
                    val formattedPrice = numberFormatter.format(price)

                    val currencyNameOrId = with(property.currency) {
                        if (showCurrencyName) {
                            currencyName
                        } else {
                            currencyCode
                        }
                    }
                    viewHolder.subtitleView.text = "$formattedPrice $currencyNameOrId"

                    // With a null or empty url, the hint-colour placeholder set above stays in
                    // place.
                    if (!item.url.isNullOrEmpty()) {
                        Picasso.with(context)
                            .load(item.url)
                            .centerCrop()
                            .fit()
                            .into(viewHolder.imageView)
                    }
                }

                // The listener is set even when property is null; in that case a click does
                // nothing.
                viewHolder.view.setOnClickListener {
                    item.property?.let { listener?.onItemClick(viewHolder.imageView, it) }
                }
            } else {
                // Slot without an ad: show the support number instead
                viewHolder.emptySpaceView.visibility = View.VISIBLE
                viewHolder.mobileNumberView.text = supportMobileNumber
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private inner class FeaturedAdViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        val view: View = itemView
        val titleView: TextView = itemView.findViewById<View>(R.id.title) as TextView
        val subtitleView: TextView = itemView.findViewById<View>(R.id.subtitle) as TextView
        val imageView: ImageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        val emptySpaceView: ViewGroup = itemView.findViewById<View>(R.id.emptySpaceView) as ViewGroup
        val mobileNumberView: TextView = itemView.findViewById<View>(R.id.mobileNumberTextView) as TextView

    }

}
