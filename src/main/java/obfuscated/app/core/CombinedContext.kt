/*
 * Keeps an immutable chain of context elements as nested links, each pairing one element with the
 * chain to its left, and the innermost left is a plain element. Lookup, removal and equality walk
 * the links in a loop from the outermost element inward. Folding and printing recurse, so the
 * innermost element is handled first. Serialization swaps the chain for a flat array sized by
 * depth().
 */
package obfuscated.app.core

import java.io.Serializable

class CombinedContext(val element: ContextElement, val left: ValueChain) : Serializable, ValueChain {
    override fun <R> transform(initial: R, operation: (R, ContextElement) -> R): R = operation(left.transform(initial, operation), element)

    /**
     * The outermost match wins: each link's own element is checked before moving left, and the
     * final non-link left answers the lookup itself.
     */
    override fun <E : ContextElement> resolve(key: ElementKey): E? {
        var cur = this
        while (true) {
            cur.element.resolve<E>(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next.resolve(key)
        }
    }

    /**
     * If the key is found here, this link is dropped and left is returned as is; when left has
     * nothing to remove, the same object comes back.
     */
    override fun withOptions(key: ElementKey): ValueChain {
        element.resolve<ContextElement>(key)?.let { return left }
        left.withOptions(key).let { folded ->
            return when {
                folded === left -> this
                // If left folded down to EmptyContext, only the element remains, so no link is
                // needed.
                folded === EmptyContext -> element
                else -> CombinedContext(element, folded)
            }
        }
    }

    private fun writeReplace(): Any {
        val n = depth()
        val arr = arrayOfNulls<ValueChain>(n)
        var index = 0
        transform(Unit) { _, e -> arr[index++] = e }
        check(index == n)
        return SerializedChain(arr)
    }

    /**
     * Starts at 2 for this element plus the innermost left. For example, element a over link (b,
     * c) starts at 2 and becomes 3 after one nested link.
     */
    fun depth(): Int { 2.let { n -> var c = n; var cur = this; while (true) { val l = cur.left; if (l is CombinedContext) { c++; cur = l } else return c } } }

    override fun toString(): String = "[" + transform("") { acc, item -> if (acc.isEmpty()) item.toString() else "$acc, $item" } + "]"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // With equal depth, each element of this chain must be found in other under its own key,
        // so element order does not matter.
        if (other.depth() != depth()) return false
        var cur = this
        while (true) {
            val curElem = cur.element
            if (other.resolve<ContextElement>(curElem.key) != curElem) return false
            val nextLeft = cur.left
            if (nextLeft is CombinedContext) {
                cur = nextLeft
                continue
            }
            // The innermost left must be a ContextElement, or this cast throws ClassCastException.
            val lastElem = nextLeft as ContextElement
            return other.resolve<ContextElement>(lastElem.key) == lastElem
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun chain(other: ValueChain): ValueChain = ChainOperations.plus(this, other)
}
