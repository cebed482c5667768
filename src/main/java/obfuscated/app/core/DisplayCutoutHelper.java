/*
 * Writes the given display cutout mode into the window layout params as is, with no range check.
 */
package obfuscated.app.core;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
  public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int value) {
    params.layoutInDisplayCutoutMode = value;
  }
}
