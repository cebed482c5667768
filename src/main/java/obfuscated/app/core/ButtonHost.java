package obfuscated.app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Button;
import android.widget.Toast;

/** The Facebook login button as its tooltip copies use it: its activity, and showing the tooltip. */
public class ButtonHost extends Button {
    public static int L;

    public ButtonHost(Context context) {
        super(context);
    }

    /** The activity that the button is in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Shows the tooltip for the app's settings. */
    public void showToolTipPerSettings(Object settings) {
        Toast.makeText(getContext(), getText(), Toast.LENGTH_LONG).show();
    }
}
