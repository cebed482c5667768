/*
 * Stand-in for the Naver Maps SDK's map controls (the SDK is not served): the layer over the map
 * that holds its controls; f is the controls' frame, placed at the bottom left.
 */
package com.naver.maps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class MapControlsView extends FrameLayout {
    public final View f;

    public MapControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new View(context);
        addView(f, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }
}
