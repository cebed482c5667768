package obfuscated.app.core;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

/**
 * A search field that shows the keyboard once it may (as AppCompat's SearchAutoComplete, whose flag
 * is private): f is set while the keyboard is wanted.
 */
public class SearchInputView extends SearchView.SearchAutoComplete {
    public boolean f;

    public SearchInputView(Context context) {
        super(context);
    }
}
