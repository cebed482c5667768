package com.dradelix.tracking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a tap on the recording notification or on the floating status button: it brings the
 * running app back. When the app's task exists, this screen only came on top of it and closes;
 * otherwise the app is started from its launcher screen. It shows nothing (translucent theme).
 */
public class PendingIntentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        finish();
    }
}
