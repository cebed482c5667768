package obfuscated.app.core;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/** The popup list of a spinner: picking an item selects it in the spinner. */
public final class DropdownPopup extends ListPopupWindow {
    public final AdapterView spinner;
    public ListAdapter adapter;

    public DropdownPopup(Context context, AdapterView spinner) {
        super(context);
        this.spinner = spinner;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
