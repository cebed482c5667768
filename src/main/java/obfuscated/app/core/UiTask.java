package obfuscated.app.core;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dradelix.tracking.feed.FeedCommentActivity;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;

/**
 * Posted after a comment was saved: hides the keyboard of the screen's comment input (with the
 * given hide flags) and empties the input; kind 23 is the comment list, 24 the trail detail.
 */
public final class UiTask implements Runnable {
    public final Object activity;
    public final InputMethodManager inputMethodManager;
    public final int kind;
    public final int flags;

    public UiTask(Object activity, InputMethodManager inputMethodManager, int kind, int flags) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        EditText input = kind == 23 ? ((FeedCommentActivity) activity).commentInput : ((FeedDetailNaverActivity) activity).commentInput;
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), flags);
        input.setText("");
    }
}
