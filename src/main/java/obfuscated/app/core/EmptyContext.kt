/*
 * The identity of ValueChain composition: it holds no elements, so folds return their seed and
 * chaining yields the other chain.
 */
package obfuscated.app.core

import java.io.Serializable

/** The empty ValueChain (as Kotlin's EmptyCoroutineContext). */
object EmptyContext : ValueChain, Serializable {
    override fun <R> transform(initial: R, operation: (R, ContextElement) -> R): R = initial

    override fun <E : ContextElement> resolve(key: ElementKey): E? = null

    override fun withOptions(key: ElementKey): ValueChain = this

    override fun chain(other: ValueChain): ValueChain = other

    /**
     * Deserializing returns the one object, so identity checks still hold.
     */
    private fun readResolve(): Any = EmptyContext

    override fun toString(): String = "EmptyCoroutineContext"
}
