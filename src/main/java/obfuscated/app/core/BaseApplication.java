package obfuscated.app.core;

import android.app.Application;

/**
 * The app's Application base. TrackingApplication extends it and does the start-up work.
 */
public class BaseApplication extends Application {
}
