/*
 * Stand-in for the Naver Maps SDK's zoom buttons (the SDK is not served): y counts the zoom steps
 * that the buttons still have to go; a cancelled move resets it.
 */
package com.naver.maps.map.widget;

import android.content.Context;
import android.view.View;

public final class ZoomControlView extends View {
    public int y;

    public ZoomControlView(Context context) {
        super(context);
    }
}
