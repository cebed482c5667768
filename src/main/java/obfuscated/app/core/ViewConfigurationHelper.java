/*
 * Static helpers that pass three ints straight to the platform's per-device fling velocity queries
 * and return the scaled pixel values unchanged.
 */
package obfuscated.app.core;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationHelper {
  public static int getMaxFlingVelocity(ViewConfiguration viewConfiguration, int min, int max, int current) {
    return viewConfiguration.getScaledMaximumFlingVelocity(min, max, current);
  }

  public static int getMinFlingVelocity(ViewConfiguration viewConfiguration, int min, int max, int current) {
    return viewConfiguration.getScaledMinimumFlingVelocity(min, max, current);
  }
}
