/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): the base of an axis
 * renderer, with the view port, the value-to-pixel transformer, the axis and its paints.
 */
package obfuscated.app.core;

import android.graphics.Paint;

public abstract class ChartRenderer {
    public final Object viewPort;
    public final PointTransformer transformer;
    public final AxisConfig axis;
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint();
    public final Paint axisLinePaint = new Paint();

    public ChartRenderer(ViewPort viewPort, PointTransformer transformer, AxisConfig axis) {
        this.viewPort = viewPort;
        this.transformer = transformer;
        this.axis = axis;
        gridPaint.setColor(0xFF808080);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setColor(0xFF000000);
        axisLinePaint.setStrokeWidth(1f);
        axisLinePaint.setStyle(Paint.Style.STROKE);
    }
}
