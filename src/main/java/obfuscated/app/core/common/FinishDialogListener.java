package obfuscated.app.core.common;

import com.dradelix.tracking.feed.FeedDetailNaverActivity;
import com.github.mikephil.charting.charts.LineChart;

import obfuscated.app.core.ResultListener;

/**
 * Two jobs of the trail detail: the OK of the refused-delete message closes the screen, and the
 * elevation chart's fill formatter (filled down to the chart's left-axis minimum).
 */
public final class FinishDialogListener implements ResultListener, FillFormatter {
    public final FeedDetailNaverActivity activity;

    public FinishDialogListener(FeedDetailNaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void runTask() {
        activity.finish();
    }

    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineChart chart) {
        return activity.elevationChart.getAxisLeft().axisMinimum;
    }
}
