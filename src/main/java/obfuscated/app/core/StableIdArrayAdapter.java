package obfuscated.app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that binds each item's text into android.R.id.text1 of the given row layout and reports
 * stable ids.
 */
public final class StableIdArrayAdapter extends ArrayAdapter {
    public StableIdArrayAdapter(final Context context, final int n) {
        super(context, n, android.R.id.text1, (List) new ArrayList());
    }

    @Override
    public final long getItemId(final int n) {
        // Each item's id is its position.
        return n;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
