package obfuscated.app.core;

import android.graphics.drawable.Drawable;

/** A drawable whose frame is worked out again before it is redrawn (TaskRunner kind 2). */
public abstract class AnimatedDrawable extends Drawable {
    public abstract void refresh(boolean immediately);
}
