package obfuscated.app.core;

import androidx.viewpager.widget.ViewPager;

import com.dradelix.tracking.common.ImageViewPager;

/**
 * A pager's page changes, by kind. Kind 0: the photo viewer's counter shows "n / total".
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0: {
                ImageViewPager viewer = (ImageViewPager) target;
                viewer.countView.setText((position + 1) + " / " + viewer.fileList.size());
                break;
            }
        }
    }
}
