package obfuscated.app.core;

import androidx.viewpager.widget.ViewPager;

import com.dradelix.tracking.common.ImageViewPager;
import com.dradelix.tracking.main.MainOneActivity;

/**
 * A pager's page change; kind picks the owner: 0 (the photo viewer) its counter shows "n / total",
 * 1 the main screen's Instagram dot of the page lights, 2 (the profile's feed pager) its dot follows.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object owner;
    public final int kind;

    public PageChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ImageViewPager viewer = (ImageViewPager) owner;
                viewer.countView.setText((position + 1) + " / " + viewer.fileList.size());
                return;
            case 1:
                ((MainOneActivity) owner).instagramIndicator.highlightDot(position);
                return;
            case 2:
                ((ProfileFragment) owner).feedIndicator.highlightDot(position);
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
