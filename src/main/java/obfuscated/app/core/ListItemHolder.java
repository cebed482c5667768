package obfuscated.app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.R;

/**
 * The row of the main screen's lists: an image, a title and an info line, each present only in
 * the layouts that show it (null otherwise).
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView infoView;

    public ListItemHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.itemImageView);
        titleView = view.findViewById(R.id.itemTitleView);
        infoView = view.findViewById(R.id.itemInfoView);
    }

    public static ListItemHolder inflate(ViewGroup parent, int layout) {
        return new ListItemHolder(ResourceUtils.inflate(parent, layout, parent, false));
    }

    /** The non-empty parts joined with " · ", such as "경기권 · 836m · 2.4km". */
    public static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part == null || part.toString().isEmpty()) continue;
            if (text.length() > 0) text.append(" · ");
            text.append(part);
        }
        return text.toString();
    }

    /** value followed by its unit, or null when there is no value. */
    public static String unit(Object value, String unit) {
        return value == null ? null : value + unit;
    }
}
