package obfuscated.app.core.common;

import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.github.mikephil.charting.charts.LineChart;

import obfuscated.app.core.ResultListener;

/**
 * Two jobs of the trail detail: the OK of the refused-modify message (the message only closes), and
 * the speed chart's fill formatter (filled down to the chart's left-axis minimum).
 */
public final class ConfirmDialogListener implements ResultListener, FillFormatter {
    public final FeedDetailNaverActivity activity;

    public ConfirmDialogListener(FeedDetailNaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void runTask() {
    }

    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineChart chart) {
        return activity.speedChart.getAxisLeft().axisMinimum;
    }
}
