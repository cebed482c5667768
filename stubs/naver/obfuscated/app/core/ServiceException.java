/*
 * Stand-in for the Naver Maps SDK's authorization failure (the SDK is not served): an error code
 * and its message (ClientError names the codes).
 */
package obfuscated.app.core;

public class ServiceException extends RuntimeException {
    public final String code;

    public ServiceException(String code, String message) {
        super("[" + code + "] " + message);
        this.code = code;
    }
}
