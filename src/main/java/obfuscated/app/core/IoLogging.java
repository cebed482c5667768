package obfuscated.app.core;

import java.util.logging.Logger;

/** The log of the okio socket copies (as okio's JVM logger). */
public final class IoLogging {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private IoLogging() {
    }
}
