/*
 * An Action that launches a stored Intent from its host Activity for a result, using request code
 * 2.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityAction extends Action {
    public final Activity host;
    public final Intent intent;

    public StartActivityAction(Intent intent, Activity host) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public void execute() {
        Intent currentIntent = this.intent;
        // A null intent makes execute do nothing instead of attempting a launch; the host's
        // onActivityResult later sees requestCode 2.
        if (currentIntent != null) {
            this.host.startActivityForResult(currentIntent, 2);
        }
    }
}
