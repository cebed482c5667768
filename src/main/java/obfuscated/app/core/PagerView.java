package obfuscated.app.core;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose scroll state and page layout are reached from outside (as AndroidX's ViewPager,
 * whose methods are private): setScrollState records the state, populate lays the pages out again.
 */
public class PagerView extends ViewPager {
    public int scrollState;

    public PagerView(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public void populate() {
        setCurrentItem(getCurrentItem(), false);
    }
}
