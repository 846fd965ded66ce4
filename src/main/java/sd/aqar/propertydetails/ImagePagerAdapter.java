/*
 * Supplies a ViewPager with one page per image URL. Each page is an ImageView inflated from a
 * layout and filled asynchronously by Picasso; it is added to the pager when created and removed
 * when the pager discards it. The view itself is the page key, so instantiateItem and
 * isViewFromObject must stay in step.
 */
package sd.aqar.propertydetails;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls = new ArrayList<String>();

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks instantiateItem for one.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager viewPager = (ViewPager) container;
        // Inflated with attachToRoot false, so the addView call below adds the view exactly once.
        ImageView imageView = (ImageView) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.image_pager_adapter, container, false);

        Picasso.with(context)
                .load(imageUrls.get(position))
                .into(imageView);
        viewPager.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        vp.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // A page matches only the very view that instantiateItem returned for it.
        return v == o;
    }
}
