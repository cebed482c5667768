/*
 * FrameLayout whose constructor passes a null Context to super. Both setters have empty bodies and
 * ignore their arguments.
 */
package obfuscated.app.core;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaContentView extends FrameLayout {
    protected MediaContentView() {
        super(null);
    }

    public void setMediaContent(AdMediaContent mediaContent) {

    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {

    }
}
