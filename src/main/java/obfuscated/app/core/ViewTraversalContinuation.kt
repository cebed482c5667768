/*
 * Lazily yields the given view first. If it is a ViewGroup, it then yields every view produced by
 * a nested iterator over that group.
 */
package obfuscated.app.core

import android.view.View
import android.view.ViewGroup

fun ViewTraversalContinuation(view: View): Sequence<View> {
    return sequence {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(NestedViewIterator(ViewGroupSource(view, 0)))
        }
    }
}
