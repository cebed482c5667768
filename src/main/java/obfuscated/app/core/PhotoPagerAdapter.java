package obfuscated.app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.ImageViewPager;

import java.util.List;

/**
 * The photo viewer's pages, one per entry of the pager's fileList (a URL or a local path). Where the
 * parallel lists have a non-empty entry for the page, it shows the photo's source (opens its link),
 * the mountain (opens its course) and the activity it came from (opens the feed), through
 * NavClickListener.
 */
public final class PhotoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ImageViewPager pager;

    public PhotoPagerAdapter(Context context, ImageViewPager pager) {
        this.context = context;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager.fileList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.viewpager_image_item, container, false);
        Glide.with(context).load((String) pager.fileList.get(position)).into((ImageView) page.findViewById(R.id.pagerImage));
        String sourceTitle = entry(pager.sourceTitleList, position);
        if (!sourceTitle.isEmpty()) {
            show(page, R.id.sourceTitleText, sourceTitle, 0, position);
        }
        if (!entry(pager.mntnCodeList, position).isEmpty()) {
            show(page, R.id.mountainBt, entry(pager.mntnNameList, position), 2, position);
        }
        if (!entry(pager.trailUidList, position).isEmpty()) {
            show(page, R.id.feedBt, null, 1, position);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void show(View page, int id, String text, int action, int position) {
        TextView view = page.findViewById(id);
        if (text != null) {
            view.setText(text);
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new NavClickListener(this, position, action));
    }

    /** The list's entry for the page, or "" when the list is missing or shorter. */
    private static String entry(List list, int position) {
        return list == null || position >= list.size() || TextUtils.isEmpty((String) list.get(position))
                ? "" : (String) list.get(position);
    }
}
