/*
 * Stand-in for MPAndroidChart's line chart (the library is not served here): a view that holds line
 * data and draws it: the left value axis with its labels and grid (the chart copies' AxisRenderer),
 * each data set as a line through its entries (filled down to its fill formatter's value when asked,
 * with circles and values when asked), the x labels of the x axis' formatter, and a legend. There
 * are no gestures, highlights or animations: the touch switches and the listener are only kept, and
 * animateIn() redraws at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import obfuscated.app.core.AxisConfig;
import obfuscated.app.core.AxisRenderer;
import obfuscated.app.core.ChartUtils;
import obfuscated.app.core.ChartView;
import obfuscated.app.core.DecimalLabelFormatter;
import obfuscated.app.core.FloatFormatter;
import obfuscated.app.core.PointTransformer;
import obfuscated.app.core.ViewPort;
import obfuscated.app.core.common.Entry;
import obfuscated.app.core.common.LineData;
import obfuscated.app.core.common.LineDataSet;
import obfuscated.app.core.common.ValueSelectedListener;
import obfuscated.app.core.common.XAxis;
import obfuscated.app.core.common.YAxis;

public class LineChart extends View implements ChartView {
    /** The chart's description; enabled: shown (it has no text here, so nothing is drawn). */
    public static class Description {
        public boolean enabled = true;
    }

    /** The legend; form: the mark before each label, 6 a line, any other a square. */
    public static class Legend {
        public int form = 1;
    }

    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean pinchZoom;
    public boolean drawGridBackground = true;
    public ValueSelectedListener selectedListener;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPort viewPort = new ViewPort();
    private final PointTransformer transformer = new PointTransformer();
    private final AxisConfig leftConfig = new AxisConfig();
    private final AxisRenderer leftRenderer = new AxisRenderer(viewPort, leftConfig, transformer);
    private final FloatFormatter plainFormat = new DecimalLabelFormatter(0);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setOnChartValueSelectedListener(ValueSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Takes changed data: redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Animates the chart in: redraws at once. */
    public void animateIn() {
        invalidate();
    }

    @Override
    public float getHighestVisibleX() {
        return data == null ? 0f : data.xMax;
    }

    @Override
    public float getLowestVisibleX() {
        return data == null ? 0f : data.xMin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.xMin > data.xMax) {
            return;
        }
        float dp = ChartUtils.dpToPx(1f);
        float text = 10f * dp;
        boolean labelsBelow = xAxis.position == 2;
        float legendHeight = text + 8f * dp;
        RectF content = viewPort.contentRect;
        content.set(axisLeft.enabled ? 40f * dp : 8f * dp, 8f * dp + (labelsBelow ? 0f : text + 4f * dp),
                getWidth() - 16f * dp, getHeight() - 8f * dp - legendHeight - (labelsBelow ? text + 4f * dp : 0f));
        float yMin = axisLeft.customAxisMin ? axisLeft.axisMinimum : data.yMin;
        float yMax = axisLeft.customAxisMax ? axisLeft.axisMaximum : data.yMax;
        float xRange = Math.max(data.xMax - data.xMin, 1f);
        float yRange = yMax > yMin ? yMax - yMin : 1f;
        transformer.valueToPixel.reset();
        transformer.valueToPixel.postTranslate(-data.xMin, -yMin);
        transformer.valueToPixel.postScale(content.width() / xRange, -content.height() / yRange);
        transformer.valueToPixel.postTranslate(content.left, content.bottom);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        // The left axis: five values from the bottom to the top, drawn by the copies' renderer.
        leftConfig.enabled = axisLeft.enabled;
        leftConfig.textSize = text;
        leftConfig.entryCount = 5;
        leftConfig.entries = new float[5];
        for (int i = 0; i < 5; i++) {
            leftConfig.entries[i] = yMin + yRange * i / 4f;
        }
        leftConfig.decimals = yRange < 5f ? 1 : 0;
        leftConfig.formatter = axisLeft.valueFormatter;
        leftConfig.gridDashEffect = axisLeft.gridDash;
        leftRenderer.drawGridLines(canvas);
        leftRenderer.drawAxisLine(canvas);
        leftRenderer.drawLabels(canvas);

        for (Object o : data.dataSets) {
            drawDataSet(canvas, (LineDataSet) o, yMin, dp);
        }

        // The x labels: about six, at whole x values.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        FloatFormatter xFormat = xAxis.valueFormatter != null ? xAxis.valueFormatter : plainFormat;
        float step = Math.max(1f, (float) Math.ceil(xRange / 5f));
        float labelY = labelsBelow ? content.bottom + text + 2f * dp : content.top - 4f * dp;
        for (float x = (float) Math.ceil(data.xMin); x <= data.xMax; x += step) {
            float[] point = {x, yMin};
            transformer.toPixels(point);
            canvas.drawText(xFormat.format(x), point[0], labelY, paint);
        }

        // The legend: each data set's mark and label, left to right along the bottom.
        paint.setTextAlign(Paint.Align.LEFT);
        float x = 8f * dp;
        float y = getHeight() - 8f * dp - legendHeight / 2f;
        for (Object o : data.dataSets) {
            LineDataSet set = (LineDataSet) o;
            float size = set.formSize * dp;
            paint.setColor(set.colors.get(0));
            if (legend.form == 6) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(set.formLineWidth * dp);
                paint.setPathEffect(set.formLineDashEffect);
                canvas.drawLine(x, y, x + size, y, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - size / 2f, x + size, y + size / 2f, paint);
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.label, x + size + 4f * dp, y + text / 3f, paint);
            x += size + 12f * dp + paint.measureText(set.label);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float yMin, float dp) {
        if (set.entries.isEmpty()) {
            return;
        }
        float[] points = new float[set.entries.size() * 2];
        for (int i = 0; i < set.entries.size(); i++) {
            Entry entry = (Entry) set.entries.get(i);
            points[i * 2] = entry.x;
            points[i * 2 + 1] = entry.y;
        }
        transformer.toPixels(points);
        Path line = new Path();
        line.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            line.lineTo(points[i], points[i + 1]);
        }
        if (set.drawFilled) {
            float[] fill = {0f, set.fillFormatter != null ? set.fillFormatter.getFillLinePosition(set, this) : yMin};
            transformer.toPixels(fill);
            Path area = new Path(line);
            area.lineTo(points[points.length - 2], fill[1]);
            area.lineTo(points[0], fill[1]);
            area.close();
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.fillColor);
            paint.setAlpha(set.fillAlpha);
            canvas.drawPath(area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(set.colors.get(0));
        paint.setPathEffect(set.dashPathEffect);
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < points.length; i += 2) {
            if (set.drawCircles) {
                paint.setColor(set.circleColors.get(0));
                canvas.drawCircle(points[i], points[i + 1], set.circleRadius, paint);
            }
            if (set.drawValues && set.valueTextSize > 0f) {
                paint.setColor(Color.BLACK);
                paint.setTextSize(set.valueTextSize);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(plainFormat.format(((Entry) set.entries.get(i / 2)).y), points[i], points[i + 1] - set.valueTextSize / 2f, paint);
            }
        }
    }
}
