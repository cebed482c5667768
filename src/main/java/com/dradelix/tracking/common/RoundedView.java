/*
 * Clips everything the children draw to a rectangle whose four corners each have their own radius.
 * The radii come from XML attributes in the constructor and can be changed later through the
 * setters. Each setter calls invalidate, so the next dispatchDraw builds a new clip path from the
 * current field values.
 */
package com.dradelix.tracking.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dradelix.tracking.R;

public class RoundedView extends FrameLayout {

    /**
     * Radii are in pixels, as returned by getDimension. Assigning these public fields directly
     * does not call invalidate, so such a change shows only at the next redraw.
     */
    public float topLeftRadius;

    public float topRightRadius;

    public float bottomLeftRadius;

    public float bottomRightRadius;

    public RoundedView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Indices follow the order of R.styleable.RoundedView: 0 bottom-left, 1 bottom-right, 2
        // top-left, 3 top-right. A missing attribute gives 0.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedView, 0, 0);
        topLeftRadius = styledAttributes.getDimension(2, 0);
        topRightRadius = styledAttributes.getDimension(3, 0);
        bottomLeftRadius = styledAttributes.getDimension(0, 0);
        bottomRightRadius = styledAttributes.getDimension(1, 0);
        styledAttributes.recycle();

        // Draws this view through a software layer, so the path clip set in dispatchDraw is
        // applied by a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setTopLeftCornerRadius(final float radius) {
        this.topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightCornerRadius(final float radius) {
        this.topRightRadius = radius;
        invalidate();
    }

    public void setBottomLeftCornerRadius(final float radius) {
        this.bottomLeftRadius = radius;
        invalidate();
    }

    public void setBottomRightCornerRadius(final float radius) {
        this.bottomRightRadius = radius;
        invalidate();
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // The save count lets restoreToCount drop the clip after the children are drawn, so the
        // clip does not affect later drawing on the same canvas.
        final int save = canvas.save();
        final Path path = new Path();
        // addRoundRect takes an x and a y radius per corner, clockwise from top-left. Giving both
        // the same value makes each corner a quarter circle: topLeftRadius 16 rounds that corner
        // with a 16 px radius, and 0 leaves it square.
        final float[] radiusList = {topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius};
        path.addRoundRect(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), radiusList, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
