/*
 * RecyclerView holder that looks up a weather row's text views once, so binding code can set them
 * directly.
 */
package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;

public final class WeatherViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup root;
    public final TextView addressView;
    public final TextView weatherView;
    public final TextView todayDateView;
    public final TextView todayWeekDayView;
    public final TextView todayDustView;

    public WeatherViewHolder(View view) {
        super(view);
        // The inflated item view must be a ViewGroup, or this cast throws.
        root = (ViewGroup) view;
        // Each lookup returns null if the row layout lacks that id, and the null is only noticed
        // later when the field is used.
        addressView = (TextView) root.findViewById(R.id.addressView);
        weatherView = (TextView) root.findViewById(R.id.weatherView);
        todayDateView = (TextView) root.findViewById(R.id.todayDateView);
        todayWeekDayView = (TextView) root.findViewById(R.id.todayWeekDayView);
        todayDustView = (TextView) root.findViewById(R.id.todayDustView);
    }
}
