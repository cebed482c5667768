/*
 * A RelativeLayout that hands each intercepted touch event to a TouchGestureHelper configured with
 * start, move and end strings, unless touchLocked is true.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout
{
	public final TouchGestureHelper touchHandler;
	public boolean touchLocked;

	public TouchInterceptLayout(Activity context, String touchStart, String touchMove, String touchEnd)
	{
		super(context);

		touchHandler = new TouchGestureHelper(context);
		touchHandler.touchStart = touchStart;
		touchHandler.touchMove = touchMove;
		touchHandler.touchEnd = touchEnd;
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event)
	{
		if(!touchLocked)
			touchHandler.handleTouch(event);

		// Returning false means the layout never takes the event stream away from its children.
		return false;
	}
}
