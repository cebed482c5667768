package obfuscated.app.core;

import java.util.concurrent.CancellationException;

/** A job that can tell why it stopped being active (as kotlinx.coroutines' Job.getCancellationException). */
public interface JobState extends JobHandle {
    CancellationException getCancellationException();
}
