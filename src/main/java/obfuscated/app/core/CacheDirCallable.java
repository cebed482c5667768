package obfuscated.app.core;

import java.util.concurrent.Callable;

/** Finds a value (such as the Facebook SDK's cache directory) in the background. */
public interface CacheDirCallable extends Callable {
}
