/*
 * Displays a list of MemberModel.TrailObj entries in a RecyclerView: position 0 as a weather
 * header, every other position as a trail card with photo, stats and two click targets.
 * onCreateViewHolder picks the layout from getItemViewType, while onBindViewHolder picks the
 * binding by holder class, so the two have to stay in step. Images load through the supplied Glide
 * RequestManager, and taps reach the listener through ItemClickHandler with this adapter, the item
 * and an index 0 or 1.
 */
package obfuscated.app.core;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;

import java.util.ArrayList;

public final class FeedAdapter extends RecyclerAdapter{
    /**
     * Raw list; each element is cast to TrailObj at bind time, and a null list yields zero items.
     */
    public final ArrayList items;
    public final ResultCallback listener;
    public final RequestManager watcher;
    public FeedAdapter(RequestManager watcher, ArrayList items, ResultCallback listener) {
        this.items = items;
        this.listener = listener;
        this.watcher = watcher;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast happens before the holder check, so the header's element must also be a
        // TrailObj.
        MemberModel.TrailObj trail = (MemberModel.TrailObj)this.items.get(position);
        if(viewHolder instanceof WeatherViewHolder) {
            WeatherViewHolder holder = (WeatherViewHolder)viewHolder;
            // Sky codes "1" to "5" choose the icon; for any other value, null included, no
            // drawable is set, so a recycled view keeps the one it had.
            if (TextUtils.equals(trail.getSky(), "1")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_sunny, 0, 0, 0);
            } else if (TextUtils.equals(trail.getSky(), "2")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_clouds, 0, 0, 0);
            } else if (TextUtils.equals(trail.getSky(), "3")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_cloudy, 0, 0, 0);
            } else if (TextUtils.equals(trail.getSky(), "4")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_rain, 0, 0, 0);
            } else if (TextUtils.equals(trail.getSky(), "5")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_snow, 0, 0, 0);
            }

            holder.addressView.setText(trail.getCurrent_address());
            String date = trail.getYyyymmdd();
            holder.todayDateView.setText(date);
            String day = trail.getWeek_day();
            holder.todayWeekDayView.setText(day);
            // Appending an empty string turns the temperature into text.
            holder.weatherView.setText(trail.getTemperature() + "");
            String dust = trail.getDusty();
            holder.todayDustView.setText(dust);
        } else {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Prefers the photo URL, then the map URL, and falls back to the bundled background
            // when both are empty.
            if (!TextUtils.isEmpty(trail.getFile_url_photo())) {
                this.watcher.load(trail.getFile_url_photo()).into(holder.photoView);
            } else {
                if (TextUtils.isEmpty(trail.getFile_url_map())) {
                    this.watcher.load(R.drawable.empy_map_bg).into(holder.photoView);
                } else {
                    this.watcher.load(trail.getFile_url_map()).into(holder.photoView);
                }
            }

            holder.nickNameView.setText(trail.getNick_name());
            String date = trail.getYyyymmdd();
            holder.dateView.setText(date);
            // Divides by 1000 and rounds to two decimals: 1234 becomes 1.234, times 100 is 123.4,
            // which rounds to 123, shown as 1.23.
            float orgDistance = trail.getTotal_distance().floatValue() / 1000.0F;
            double distance = Math.round(orgDistance * 100.0F) / 100.0;
            holder.distanceView.setText(distance + "");
            String timeFormat = CommonUtils.formatHourMinuteSecond(trail.getTotal_time());
            holder.timeView.setText(timeFormat);
            holder.trailNameView.setText(trail.getTrail_name());
            // Same code mapping as the header but from the weather field onto the image view;
            // unmatched codes leave the previous image.
            if (TextUtils.equals(trail.getWeather(), "1")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_sunny);
            } else if (TextUtils.equals(trail.getWeather(), "2")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_clouds);
            } else if (TextUtils.equals(trail.getWeather(), "3")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_cloudy);
            } else if (TextUtils.equals(trail.getWeather(), "4")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_rain);
            } else if (TextUtils.equals(trail.getWeather(), "5")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_snow);
            }

            holder.commentCountView.setText(trail.getCommentCount() + "");
            // New listeners on every bind keep a recycled holder tied to the current item; index 0
            // is the primary target and 1 the secondary.
            holder.primaryClickView.setOnClickListener(new ItemClickHandler(this, trail, 0));
            holder.secondaryClickView.setOnClickListener(new ItemClickHandler(this, trail, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Type 1 inflates the header layout; any other type inflates the card.
        if (type == 1) {
            View view = ResourceUtils.inflate(viewGroup, R.layout.viewholder_feed_header, viewGroup, false);
            return new WeatherViewHolder(view);
        } else {
            View view = ResourceUtils.inflate(viewGroup, R.layout.viewholder_feed_list_new, viewGroup, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The header is drawn from the list's first element rather than added as an extra row,
        // since getItemCount is just the list size.
        if (position == 0) {
            return 1;
        }
        return 2;
    }


}
