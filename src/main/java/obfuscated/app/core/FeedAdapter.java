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
        MemberModel.TrailObj obj = (MemberModel.TrailObj)this.items.get(position);
        if(viewHolder instanceof WeatherViewHolder) {
            WeatherViewHolder holder = (WeatherViewHolder)viewHolder;
            if (TextUtils.equals(obj.getSky(), "1")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_sunny, 0, 0, 0);
            } else if (TextUtils.equals(obj.getSky(), "2")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_clouds, 0, 0, 0);
            } else if (TextUtils.equals(obj.getSky(), "3")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_cloudy, 0, 0, 0);
            } else if (TextUtils.equals(obj.getSky(), "4")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_rain, 0, 0, 0);
            } else if (TextUtils.equals(obj.getSky(), "5")) {
                holder.weatherView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weather_snow, 0, 0, 0);
            }

            holder.addressView.setText(obj.getCurrent_address());
            String date = obj.getYyyymmdd();
            holder.todayDateView.setText(date);
            String day = obj.getWeek_day();
            holder.todayWeekDayView.setText(day);
            holder.weatherView.setText(obj.getTemperature() + "");
            String dust = obj.getDusty();
            holder.todayDustView.setText(dust);
        } else {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            if (!TextUtils.isEmpty(obj.getFile_url_photo())) {
                this.watcher.load(obj.getFile_url_photo()).into(holder.photoView);
            } else {
                if (TextUtils.isEmpty(obj.getFile_url_map())) {
                    this.watcher.load(R.drawable.empy_map_bg).into(holder.photoView);
                } else {
                    this.watcher.load(obj.getFile_url_map()).into(holder.photoView);
                }
            }

            holder.nickNameView.setText(obj.getNick_name());
            String date = obj.getYyyymmdd();
            holder.dateView.setText(date);
            float orgDistance = obj.getTotal_distance().floatValue() / 1000.0F;
            double distance = Math.round(orgDistance * 100.0F) / 100.0;
            holder.distanceView.setText(distance + "");
            String timeFormat = CommonUtils.formatHourMinuteSecond(obj.getTotal_time());
            holder.timeView.setText(timeFormat);
            holder.trailNameView.setText(obj.getTrail_name());
            if (TextUtils.equals(obj.getWeather(), "1")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_sunny);
            } else if (TextUtils.equals(obj.getWeather(), "2")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_clouds);
            } else if (TextUtils.equals(obj.getWeather(), "3")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_cloudy);
            } else if (TextUtils.equals(obj.getWeather(), "4")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_rain);
            } else if (TextUtils.equals(obj.getWeather(), "5")) {
                holder.weatherIconView.setImageResource(R.drawable.icon_weather_snow);
            }

            holder.commentCountView.setText(obj.getCommentCount() + "");
            ItemClickHandler itemClickHandler = new ItemClickHandler(this, obj, 0);
            holder.primaryClickView.setOnClickListener(itemClickHandler);
            ItemClickHandler itemClickHandler1 = new ItemClickHandler(this, obj, 1);
            holder.secondaryClickView.setOnClickListener(itemClickHandler1);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == 1) {
            View localView2 = ResourceUtils.inflate(viewGroup, R.layout.viewholder_feed_header, viewGroup, false);
            return new WeatherViewHolder(localView2);
        } else {
            View localView1 = ResourceUtils.inflate(viewGroup, R.layout.viewholder_feed_list_new, viewGroup, false);
            return new ItemViewHolder(localView1);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }


}
