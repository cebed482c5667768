/*
 * Implementers expose a Google Play services Status through getStatus.
 */
package obfuscated.app.core;

import com.google.android.gms.common.api.Status;

public interface StatusHolder {
    Status getStatus();
}
