/*
 * Feeds a list of Country items to a spinner and draws each item from the item_country layout. The
 * closed spinner (getView) shows only the flag and "+code", while the open dropdown rows
 * (getDropDownView) also show the name. Both reuse rows by keeping a ViewHolder in the view's tag,
 * and both find the flag drawable by a name built from the ISO code.
 */
package sd.aqar.login;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import sd.aqar.R;

public class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context, List<Country> countries) {
        super(context, R.layout.item_country, countries);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to reuse; otherwise the holder kept in the tag avoids
        // finding the child views again.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Country country = getItem(position);
        // For example, code 44 shows as "+44"; a null code would show as "+null" through string
        // concatenation.
        holder.codeTextView.setText("+" + country.getCode());
        holder.nameTextView.setText(country.getName());

        // For example, ISO code "SD" becomes "flag_sd". Lowercasing with Locale.ENGLISH keeps the
        // name stable under locales such as Turkish, where "I" lowers to a dotless i.
        String drawableName = "flag_" + country.getIsoCode().toLowerCase(Locale.ENGLISH);
        int id = getContext().getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
        // getIdentifier returns 0 when no such drawable exists. In that case the icon is cleared.
        if (id != 0)
            holder.iconImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
        else
            holder.iconImageView.setImageDrawable(null);

        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Country country = getItem(position);
        holder.codeTextView.setText("+" + country.getCode());
        // The closed spinner hides the name so that only the flag and dialing code show.
        holder.nameTextView.setVisibility(View.GONE);
        String drawableName = "flag_" + country.getIsoCode().toLowerCase(Locale.ENGLISH);
        // This uses the same name-based drawable lookup as the dropdown rows.
        int id = getContext().getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
        if (id != 0)
            holder.iconImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), id));

        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.codeTextView)
        TextView codeTextView;

        public ViewHolder(View view) {
            // Binds the three annotated fields from the given view, so the holder must be built on
            // an item_country row.
            ButterKnife.bind(this, view);
        }
    }
}
