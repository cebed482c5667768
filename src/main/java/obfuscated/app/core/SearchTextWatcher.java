package obfuscated.app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.model.MountainModel;

import java.util.ArrayList;

/**
 * Filters a route list by the typed text, chosen by kind: 2 shows the main screen's mountains
 * whose name contains the text, or all of them for an empty text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 2: {
                MainOneActivity activity = (MainOneActivity) target;
                String text = editable.toString();
                ArrayList found = new ArrayList();
                for (Object item : activity.mountainList) {
                    String name = ((MountainModel.MountainObj) item).getMntn_nm();
                    if (name != null && name.contains(text)) found.add(item);
                }
                activity.mountainAdapter.setItems(found);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
