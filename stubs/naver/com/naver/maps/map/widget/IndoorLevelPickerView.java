/*
 * Stand-in for the Naver Maps SDK's indoor-level picker (the SDK is not served; the app shows no
 * indoor maps).
 */
package com.naver.maps.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class IndoorLevelPickerView extends FrameLayout {
    public IndoorLevelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
