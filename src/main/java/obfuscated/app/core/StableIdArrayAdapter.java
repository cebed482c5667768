/*
 * ArrayAdapter that starts with an empty list, puts each item's text into the row's text1 view,
 * and uses each row's position as its item id.
 */
package obfuscated.app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public final class StableIdArrayAdapter extends ArrayAdapter {
    public StableIdArrayAdapter(final Context context, final int resource) {
        super(context, resource, android.R.id.text1, new ArrayList());
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
