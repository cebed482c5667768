package obfuscated.app.core;

import androidx.viewpager.widget.ViewPager;

import com.dradelix.tracking.main.MainOneActivity;

/** Follows a pager's page, chosen by kind: 1 lights the main screen's Instagram dot of the page. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1:
                ((MainOneActivity) target).instagramIndicator.highlightDot(position);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
