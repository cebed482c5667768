package obfuscated.app.core;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dradelix.tracking.main.MainOneActivity;

/** The keyboard's search key in the main screen's blog field does what its search button does. */
public final class BlogSearchEditorListener implements TextView.OnEditorActionListener {
    public final MainOneActivity activity;
    public final EditText keywordView;

    public BlogSearchEditorListener(MainOneActivity activity, EditText keywordView) {
        this.activity = activity;
        this.keywordView = keywordView;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        new ClickDispatcher(14, activity, keywordView).onClick(view);
        return true;
    }
}
