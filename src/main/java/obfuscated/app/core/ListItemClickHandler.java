/*
 * Handles list item clicks for two owners chosen by kind: 0 treats the target as dialog
 * parameters, and any other value treats it as a dropdown popup.
 */
package obfuscated.app.core;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ListItemClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                DialogParams params = (DialogParams) this.target;
                params.onClickListener.onClick(((DialogController) this.data).dialog, position);
                // Single-choice dialogs stay open after a pick, while other dialogs close once the
                // listener has run.
                if (!params.singleChoice) {
                    ((DialogController) this.data).dialog.close();
                    return;
                }
                return;
            default:
                DropdownPopup popup = (DropdownPopup) this.target;
                popup.spinner.setSelection(position);
                // The click is replayed on the spinner only when the spinner has its own item
                // listener, and the popup is dismissed either way.
                if (popup.spinner.getOnItemClickListener() != null) {
                    popup.spinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
        }
    }
}
