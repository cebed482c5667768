package com.dradelix.tracking.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradelix.tracking.R;

/**
 * A row of dot images. The selected dot is scaled to 1.3x, and the previously selected dot shrinks
 * back.
 */
public class CircleAnimIndicator extends LinearLayout {
    /** 배경이 될 drawable id */
    public int offDotRes;
    /** 포커스를 가진 item drawable id */
    public int onDotRes;
    public final Context context;
    public ImageView[] dots;
    public int itemMargin = 10;	    // pixels
    public int animDuration = 250;		// milliseconds

    public CircleAnimIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 인디케이터 초기화셋업, 드로어블, 크기지정
     */
    public final void setupDots(int count) {
        // 드로어블 설정
        offDotRes = R.drawable.indicator_dot_off;
        onDotRes = R.drawable.indicator_dot_on;
        // indicator 수 설정
        dots = new ImageView[count];
        // 초기화
        for (int i=0; i<count; ++i) {
            dots[i] = new ImageView(context);

            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is read when setupDots runs, so setItemMargin must be called before it to
            // have any effect.
            itemParam.topMargin = itemMargin;
            itemParam.bottomMargin = itemMargin;
            itemParam.leftMargin = itemMargin;
            itemParam.rightMargin = itemMargin;
            itemParam.gravity = Gravity.CENTER;
            dots[i].setLayoutParams(itemParam);
            dots[i].setImageResource(R.drawable.indicator_dot_off);
            // Each dot starts tagged false under the key getId(). highlightDot reads this flag to
            // find the dot that needs shrinking.
            dots[i].setTag(dots[i].getId(), false);
            addView(dots[i]);
        }
        // With a count of 0, the array is empty and this call does nothing.
        highlightDot(0);
    }

    /** 앞에 이 셋업이 실행되어야함. */
    public final void highlightDot(int position) {
        if (dots != null) {
            for (int i = 0; i < dots.length; ++i) {
                // A position outside 0..length-1 matches no dot, so every dot is deselected.
                if (i == position) {
                    dots[i].setImageResource(onDotRes);
                    //애니메이션
                    ImageView v = dots[i];
                    // Scales from 1 to 1.3 around the centre. FillAfter keeps the enlarged size
                    // once the animation ends.
                    final Animation scaleUp = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleUp.setFillAfter(true);
                    scaleUp.setDuration(animDuration);
                    v.startAnimation(scaleUp);
                    v.setTag(v.getId(), true);
                } else {
                    //애니메이션
                    ImageView v = dots[i];
                    // The tag must have been set by setupDots. A missing tag unboxes null and
                    // throws.
                    boolean isSelected = (Boolean) v.getTag(v.getId());
                    // Only the previously selected dot animates back down; dots that were already
                    // small are left alone.
                    if (isSelected) {
                        dots[i].setImageResource(offDotRes);
                        ImageView vv = dots[i];
                        final Animation scaleDown = new ScaleAnimation(1.3f, 1f, 1.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleDown.setFillAfter(true);
                        scaleDown.setDuration(animDuration);
                        vv.startAnimation(scaleDown);
                        vv.setTag(vv.getId(), false);
                    }
                }
            }
        }
    }

    /**
     * Applies only to animations started after this call.
     */
    public void setAnimDuration(int ms){
        animDuration = ms;
    }
    public void setItemMargin(int px){
        itemMargin = px;
    }

}
