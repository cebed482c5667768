/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the caller of a
 * measurement upload, told its outcome.
 */
package obfuscated.app.core;

import java.util.Map;

public interface UploadCallback {
    void onResult(String appId, int code, Throwable error, byte[] body, Map headers);
}
