/*
 * Collects a title resource and item texts through chained setters; show then displays a platform
 * list dialog and gives the listener the OptionDialog and the tapped item's text.
 */
package obfuscated.app.core;

import android.app.AlertDialog;
import android.content.Context;

/** Builds a list dialog: a title, the items, and the listener that gets the chosen item's text. */
public class AlertDialogBuilder {
    public final Context context;
    public int title;
    public CharSequence[] items;
    public TextListener listener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(int title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setItems(CharSequence[] items) {
        this.items = items;
        return this;
    }

    public OptionDialog show() {
        OptionDialog optionDialog = new OptionDialog();
        // The listener is read only when an item is tapped, so it may be set after show but must
        // be set by then; which indexes back into items to get the text.
        optionDialog.dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (dialog, which) -> listener.onText(optionDialog, items[which])).show();
        return optionDialog;
    }
}
