/*
 * Builds CircleAnimIndicator and RoundedView directly on a plain Activity and checks what they
 * produce. For the indicator that is its dot images, their margin and their animation; for the
 * rounded view it is the four corner radii read from its attributes. dotImage reports which
 * drawable resource a dot's image was created from.
 */
package com.dradelix.tracking.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.dradelix.tracking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The views that the screens' layouts share: the pager's dot indicator and the rounded frame. */
@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    private static int dotImage(CircleAnimIndicator indicator, int index) {
        return shadowOf(((ImageView) indicator.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void indicatorLightsTheDotOfThePageAndDimsThePreviousOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleAnimIndicator indicator = new CircleAnimIndicator(activity, null);
        // The margin and duration are set before setupDots, and the dots created afterwards carry
        // them: leftMargin 13 and animation length 300.
        indicator.setItemMargin(13);
        indicator.setAnimDuration(300);
        // Three dots, and only the first starts lit and animated.
        indicator.setupDots(3);
        assertEquals(3, indicator.getChildCount());
        assertEquals(13, ((CircleAnimIndicator.LayoutParams) indicator.getChildAt(2).getLayoutParams()).leftMargin);
        assertEquals(R.drawable.indicator_dot_on, dotImage(indicator, 0));
        assertEquals(300, indicator.getChildAt(0).getAnimation().getDuration());

        // Moving to dot 2 dims dot 0 and lights dot 2. Dot 1 is not touched and has no animation.
        indicator.highlightDot(2);
        assertEquals(R.drawable.indicator_dot_off, dotImage(indicator, 0));
        assertEquals(R.drawable.indicator_dot_on, dotImage(indicator, 2));
        assertNull(indicator.getChildAt(1).getAnimation());
    }

    @Test
    public void roundedViewReadsEachCornerFromItsOwnAttribute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each value is in px, so no density scaling applies: "1px" reads back as 1f, and so on
        // for each corner.
        RoundedView view = new RoundedView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.topLeftCornerRadius, "1px").addAttribute(R.attr.topRightCornerRadius, "2px")
                .addAttribute(R.attr.bottomLeftCornerRadius, "3px").addAttribute(R.attr.bottomRightCornerRadius, "4px").build());
        assertEquals(1f, view.topLeftRadius, 0f);
        assertEquals(2f, view.topRightRadius, 0f);
        assertEquals(3f, view.bottomLeftRadius, 0f);
        assertEquals(4f, view.bottomRightRadius, 0f);
    }
}
