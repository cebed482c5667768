/*
 * Builds each page only when the pager asks for it, from the list at the same index in pages.
 * instantiateItem inflates the layout, fills the four image slots, adds the page to the container
 * and returns the page view. That view is the page's key, so isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's feed pager: one page per list of the member's trails, up to four pictures a page
 * (the trail's photo, else its map); a tap hands the trail's uid to tagListener (TagClickListener).
 */
public final class FeedPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final RequestManager imageLoader;
    /**
     * Each inner list fills one page. Entries past the fourth are never shown, and an empty list
     * gives a page with all four slots hidden.
     */
    public final ArrayList<List<MemberModel.TrailObj>> pages;
    public final ResultCallback tagListener;

    public FeedPagerAdapter(Activity activity, RequestManager imageLoader, ArrayList<List<MemberModel.TrailObj>> pages, ResultCallback tagListener) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.pages = pages;
        this.tagListener = tagListener;
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.viewpager_my_feed, container, false);
        int[] slots = {R.id.feedImage1, R.id.feedImage2, R.id.feedImage3, R.id.feedImage4};
        List<MemberModel.TrailObj> trails = pages.get(position);
        for (int i = 0; i < slots.length; i++) {
            ImageView image = page.findViewById(slots[i]);
            // Slots past the list's size are made INVISIBLE rather than GONE, so the grid keeps
            // its shape. For example, a list of 3 trails hides only feedImage4.
            if (i >= trails.size()) {
                image.setVisibility(View.INVISIBLE);
                continue;
            }
            MemberModel.TrailObj trail = trails.get(i);
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the map
            // URL.
            imageLoader.load(TextUtils.isEmpty(trail.getFile_url_photo()) ? trail.getFile_url_map() : trail.getFile_url_photo()).into(image);
            // The uid rides on the tapped view itself, and the listener gets the slot index i.
            image.setTag(trail.getUid());
            image.setOnClickListener(new TagClickListener(this, i));
        }
        // ViewPager expects instantiateItem to attach the page itself.
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the inflated page view as the key object.
        container.removeView((View) object);
    }
}
