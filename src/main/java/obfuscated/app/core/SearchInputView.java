package obfuscated.app.core;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

/**
 * A search field that shows the keyboard once it may (as AppCompat's SearchAutoComplete, whose flag
 * is private): hasPendingShowSoftInputRequest is set while the keyboard is wanted.
 */
public class SearchInputView extends SearchView.SearchAutoComplete {
    public boolean hasPendingShowSoftInputRequest;

    public SearchInputView(Context context) {
        super(context);
    }
}
