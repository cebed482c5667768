/*
 * Draws a vertical chart axis onto a Canvas: its tick labels, its axis line and its horizontal
 * grid lines. computePositions turns the values in axisConfig.entries into pixel y positions
 * through the transformer, and both drawLabels and drawGridLines read those positions. axisSide
 * picks the left or right edge of the view port's contentRect, and labelPosition picks whether
 * labels sit outside or inside that edge. The label, axis line and grid paints belong to the base
 * class and are set up again from axisConfig on each draw call, so callers need not prepare them.
 */
package obfuscated.app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class AxisRenderer extends ChartRenderer {
    public final AxisConfig axisConfig;
    public final RectF clipRect = new RectF();
    public final float[] limitLinePoints;
    public final Path limitLinePath;
    public final Path linePath = new Path();
    /**
     * Reused buffer of interleaved x,y pairs, one pair per entry; only the y slots (odd indices)
     * are filled from entries. It is reallocated only when entryCount changes.
     */
    public float[] positions = new float[2];

    public AxisRenderer(ViewPort port, AxisConfig axisConfig, PointTransformer pointTransformer) {
        super(port, pointTransformer, axisConfig);
        limitLinePath = new Path();
        limitLinePoints = new float[2];
        this.axisConfig = axisConfig;
        // The label paint gets its defaults, black text at 10 dp, only when the base class holds a
        // view port.
        if (viewPort != null) {
            Paint paint = this.labelPaint;
            paint.setColor(Color.BLACK);
            paint.setTextSize((float) ChartUtils.dpToPx(10.0f));
        }
    }

    public final void drawLabels(Canvas canvas) {
        AxisConfig axisConfig = this.axisConfig;
        if (axisConfig.enabled && axisConfig.drawLabels) {
            float x;
            float[] computePositions = computePositions();
            Paint paint = this.labelPaint;
            paint.setTypeface(null);
            paint.setTextSize(axisConfig.textSize);
            paint.setColor(axisConfig.textColor);
            float xOffset = axisConfig.xOffset;
            // Lowers each baseline by the height of "A" divided by 2.5, so the text sits roughly
            // centred on its tick; for example, a 25 px text height gives 10 px plus
            // axisConfig.yOffset.
            float yOffset = ((float) ChartUtils.textHeight(paint, "A")) / 2.5f + axisConfig.yOffset;
            int labelPosition = axisConfig.labelPosition;
            int axisSide = axisConfig.axisSide;
            // axisSide 1 anchors the labels to the content rect's left edge, and any other value
            // anchors them to the right edge. labelPosition 1 puts them outside that edge, aligned
            // away from the chart; any other value puts them inside.
            if (axisSide == 1) {
                if (labelPosition == 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    x = ((ViewPort) viewPort).contentRect.left - xOffset;
                } else {
                    paint.setTextAlign(Paint.Align.LEFT);
                    x = ((ViewPort) viewPort).contentRect.left + xOffset;
                }
            } else if (labelPosition == 1) {
                paint.setTextAlign(Paint.Align.LEFT);
                x = ((ViewPort) viewPort).contentRect.right + xOffset;
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                x = ((ViewPort) viewPort).contentRect.right - xOffset;
            }
            // Optionally skips the first entry and the last entry; for example, entryCount 5 with
            // both flags false draws entries 1, 2 and 3.
            int i = !axisConfig.drawBottomEntry ? 1 : 0;
            int end = axisConfig.drawTopEntry ? axisConfig.entryCount : axisConfig.entryCount - 1;
            while (i < end) {
                String label;
                // An index outside entries draws an empty label rather than failing.
                if (i < 0 || i >= axisConfig.entries.length) {
                    label = "";
                } else {
                    // A missing formatter is replaced, and so is a DecimalLabelFormatter whose
                    // digit count differs from axisConfig.decimals. A formatter of any other type
                    // is kept as it is.
                    if (axisConfig.formatter == null || ((axisConfig.formatter instanceof DecimalLabelFormatter) && ((DecimalLabelFormatter) axisConfig.formatter).digits != axisConfig.decimals)) {
                        axisConfig.formatter = new DecimalLabelFormatter(axisConfig.decimals);
                    }
                    label = axisConfig.formatter.format(axisConfig.entries[i]);
                }
                // Entry i takes its y from slot 2i+1 of the transformed positions.
                canvas.drawText(label, x, computePositions[(i * 2) + 1] + yOffset, paint);
                i++;
            }
        }
    }

    public final void drawAxisLine(Canvas canvas) {
        AxisConfig axisConfig = this.axisConfig;
        if (axisConfig.enabled && axisConfig.drawAxisLine) {
            Paint paint = this.axisLinePaint;
            paint.setColor(axisConfig.axisLineColor);
            paint.setStrokeWidth(axisConfig.axisLineWidth);
            // The line runs the full height of the content rect, on the same side that the labels
            // use.
            if (axisConfig.axisSide == 1) {
                canvas.drawLine(((ViewPort) viewPort).contentRect.left, ((ViewPort) viewPort).contentRect.top, ((ViewPort) viewPort).contentRect.left, ((ViewPort) viewPort).contentRect.bottom, paint);
            } else {
                canvas.drawLine(((ViewPort) viewPort).contentRect.right, ((ViewPort) viewPort).contentRect.top, ((ViewPort) viewPort).contentRect.right, ((ViewPort) viewPort).contentRect.bottom, paint);
            }
        }
    }

    public final void drawGridLines(Canvas canvas) {
        AxisConfig axisConfig = this.axisConfig;
        if (axisConfig.enabled && axisConfig.drawGridLines) {
            // The clip is saved here and undone by restoreToCount below, so it does not affect
            // later drawing on the canvas.
            int save = canvas.save();
            RectF rect = this.clipRect;
            rect.set(((ViewPort) viewPort).contentRect);
            // The negative inset grows the clip above and below by the grid line width, so lines
            // lying on the top or bottom edge are not cut in half.
            rect.inset(0.0f, -axis.gridLineWidth);
            canvas.clipRect(rect);
            float[] computePositions = computePositions();
            Paint paint = this.gridPaint;
            paint.setColor(axisConfig.gridColor);
            paint.setStrokeWidth(axisConfig.gridLineWidth);
            paint.setPathEffect(axisConfig.gridDashEffect);
            Path path = this.linePath;
            // Each line is drawn and then cleared on its own, so the path never holds more than
            // one segment.
            path.reset();
            for (int i = 0; i < computePositions.length; i += 2) {
                path.moveTo(((ViewPort) viewPort).contentRect.left, computePositions[i + 1]);
                path.lineTo(((ViewPort) viewPort).contentRect.right, computePositions[i + 1]);
                canvas.drawPath(path, paint);
                path.reset();
            }
            canvas.restoreToCount(save);
        }
    }

    public final void drawLimitLines() {
        ArrayList list = this.axisConfig.limitLines;
        if (list != null && list.size() > 0) {
            float[] points = this.limitLinePoints;
            points[0] = 0.0f;
            points[1] = 0.0f;
            Path path = this.limitLinePath;
            path.reset();
            if (list.size() > 0) {
                // any entry present here ends in an exception
                AppUtils.checkElement(list.get(0));
                throw null;
            }
        }
    }

    /**
     * Returns the shared positions buffer, not a copy; the next call overwrites it.
     */
    public final float[] computePositions() {
        if (this.positions.length != this.axisConfig.entryCount * 2) {
            this.positions = new float[(this.axisConfig.entryCount * 2)];
        }
        float[] points = this.positions;
        for (int i = 0; i < points.length; i += 2) {
            points[i + 1] = this.axisConfig.entries[i / 2];
        }
        transformer.toPixels(points);
        return points;
    }
}
