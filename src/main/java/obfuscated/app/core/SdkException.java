package obfuscated.app.core;

import com.facebook.FacebookException;

/** A failure in the Facebook SDK copies: the SDK's own FacebookException. */
public class SdkException extends FacebookException {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
