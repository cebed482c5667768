package obfuscated.app.core;

import android.content.Context;
import android.view.View;

/**
 * The view whose touches a ViewGestureListener reads.
 */
public abstract class GestureHostView extends View {
    public GestureHostView(Context context) {
        super(context);
    }
}
