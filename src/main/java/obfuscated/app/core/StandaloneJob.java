package obfuscated.app.core;

/** The coroutine that CommonUtils.launchCoroutine starts (as kotlinx.coroutines' StandaloneCoroutine). */
public class StandaloneJob extends BaseCoroutine {

    public StandaloneJob(ValueChain context, boolean active) {
        super(context, active);
    }
}
