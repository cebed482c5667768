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

    public NavClickListener(PhotoPagerAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens the source link in a browser, 1 opens the feed detail by uid, and any
        // other value opens the map detail for the mntn code.
        switch (action) {
            case 0:
                // Any failure while opening the link, including an out-of-range position, is
                // printed and swallowed, so the click does nothing.
                try {
                    CommonUtils.openInBrowser(owner.pager, (String) owner.pager.sourceLinkList.get(position));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Bundle bundle = new Bundle();
                ImageViewPager imageViewPager = owner.pager;
                bundle.putString("uid", (String) imageViewPager.trailUidList.get(position));
                imageViewPager.openActivity(imageViewPager, FeedDetailNaverActivity.class, bundle);
                return;
            default:
                ImageViewPager imageViewPager2 = owner.pager;
                String mntnCode = (String) imageViewPager2.mntnCodeList.get(position);
                Bundle bundle2 = new Bundle();
                bundle2.putString("route_gb", "m");
                bundle2.putString("mntn_code", mntnCode);
                imageViewPager2.openActivity(imageViewPager2, ContentDetailNaverMap.class, bundle2);
                // Only this action also closes the pager after opening the next screen.
                imageViewPager2.finish();
                return;
        }
    }
}
