package obfuscated.app.core;

import android.os.Bundle;
import android.view.View;

import com.dradelix.tracking.common.ImageViewPager;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;

/**
 * Click handler for one item of a PhotoPagerAdapter. The action picks what the click opens, and
 * position indexes the pager's parallel lists.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoPagerAdapter owner;
    public final int position;

    public NavClickListener(PhotoPagerAdapter imageListHolder, int i, int i2) {
        this.action = i2;
        this.owner = imageListHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PhotoPagerAdapter imageListHolder = this.owner;
        int i2 = this.position;
        // Action 0 opens the source link in a browser, 1 opens the feed detail by uid, and any
        // other value opens the map detail for the mntn code.
        switch (i) {
            case 0:
                imageListHolder.getClass();
                // Any failure while opening the link, including an out-of-range position, is
                // printed and swallowed, so the click does nothing.
                try {
                    CommonUtils.openInBrowser(imageListHolder.pager, (String) imageListHolder.pager.sourceLinkList.get(i2));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                imageListHolder.getClass();
                Bundle bundle = new Bundle();
                ImageViewPager imageViewPager = imageListHolder.pager;
                bundle.putString("uid", (String) imageViewPager.trailUidList.get(i2));
                imageViewPager.openActivity(imageViewPager, FeedDetailNaverActivity.class, bundle);
                return;
            default:
                ImageViewPager imageViewPager2 = imageListHolder.pager;
                String str = (String) imageViewPager2.mntnCodeList.get(i2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("route_gb", "m");
                bundle2.putString("mntn_code", str);
                imageViewPager2.openActivity(imageViewPager2, ContentDetailNaverMap.class, bundle2);
                // Only this action also closes the pager after opening the next screen.
                imageViewPager2.finish();
                return;
        }
    }
}
