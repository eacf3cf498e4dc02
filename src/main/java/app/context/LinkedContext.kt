/*
 * Stores a coroutine context as a chain of nodes, each holding one element and a left context that
 * ends in a context that is not a LinkedContext. Lookup, removal, size and equality walk from the
 * newest node toward that left end, while fold visits the leftmost element first.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class LinkedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is LinkedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, the left side is returned as is; otherwise removal is pushed
        // left, and a new node is built only when the left changed, collapsing to the bare element
        // once nothing is left.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> LinkedContext(element, newLeft)
        }
    }

    fun size(): Int {
        var cur = this
        // Starts at two to count this node's element and the tail; a node over another node over
        // one element gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? LinkedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With equal sizes, finding each of this chain's elements in other by key shows both hold
        // the same elements.
        if (other !is LinkedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is LinkedContext) {
                cur = next
            } else {
                val last = next as Element
                return other[last.key] == last
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
