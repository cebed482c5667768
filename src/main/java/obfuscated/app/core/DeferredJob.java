package obfuscated.app.core;

/**
 * The coroutine that CommonUtils.asyncCoroutine starts and returns (as kotlinx.coroutines'
 * DeferredCoroutine): its final state holds the block's value.
 */
public class DeferredJob extends BaseCoroutine {

    public DeferredJob(ValueChain context, boolean active) {
        super(context, active);
    }
}
