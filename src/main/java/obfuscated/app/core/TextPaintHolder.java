/*
 * Holds one TextPaint set to text size 10 when constructed, plus a static per-thread holder.
 */
package obfuscated.app.core;

import android.text.TextPaint;

public final class TextPaintHolder implements Measurable {
    public static final ThreadLocal LOCAL_BUFFER = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();

    public TextPaintHolder() {
        this.paint.setTextSize(10.0f);
    }
}
