package obfuscated.app.core

import java.io.Serializable

/** The empty ValueChain (as Kotlin's EmptyCoroutineContext). */
object EmptyContext : ValueChain, Serializable {
    override fun <R> transform(initial: R, operation: (R, Resolved) -> R): R = initial

    override fun <E : Resolved> resolve(key: OptionSet): E? = null

    override fun withOptions(key: OptionSet): ValueChain = this

    override fun chain(other: ValueChain): ValueChain = other

    private fun readResolve(): Any = EmptyContext

    override fun toString(): String = "EmptyCoroutineContext"
}
