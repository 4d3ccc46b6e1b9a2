package id

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A context made of a [left] context with one more [element] on top of it.
 */
class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Walks the chain of nested CombinedContext values in a loop instead of recursing, so a long chain cannot
     * overflow the stack; the innermost element wins over outer ones only if it matches first,
     * which it never does here because outer elements are checked first.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.get(key)
            }
        }
    }

    /**
     * Folds the left side first, so elements come out innermost first and this element last;
     * toString relies on that order.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * If this element has the key, only the left side is returned, so at most one element is
     * removed per key.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        // Only the left side can lose the element, so this element always stays on top of whatever
        // remains.
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when nothing changed keeps identity comparisons cheap
            // and avoids a copy.
            newLeft === left -> this
            // A single remaining element is itself a context, so no wrapper is needed.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Counts the elements in the chain without recursion, so a long chain cannot overflow the
     * stack.
     */
    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost left that is not a CombinedContext still holds one element.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * An element counts as present only when the element stored under its key is equal to it, not
     * merely under the same key.
     */
    private fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Checks every element of the given chain against this context; with equal sizes, as equals
     * ensures, the two hold the same elements.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left of a CombinedContext chain is expected to be a single element, never an
                // empty context.
                return contains(next as Element)
            }
        }
    }

    /**
     * Equality ignores order: same size and every element of this found in the other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Sum of parts, so it does not depend on order beyond the chain shape.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Elements print innermost first, comma separated, e.g. "[A, B]" for B added on top of A.
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

}
