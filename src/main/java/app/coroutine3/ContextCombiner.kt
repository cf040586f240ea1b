package app.coroutine3

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.jvm.internal.Ref

/**
 * Folding step that combines context elements, treating [ClientEventInfoSerializer] elements specially.
 *
 * For such an element:
 *  - if [holder] has no element under the same key, the element is added as it is,
 *    or, for thread-local folding, the result of `release()`.
 *  - otherwise the key is removed from [holder] and `copyForChild()` of the element is added.
 */
class ContextCombiner(
    val holder: Ref.ObjectRef<CoroutineContext>,
    val isThreadLocal: Boolean,
) : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        // Elements other than ClientEventInfoSerializer are added unchanged.
        if (element !is ClientEventInfoSerializer) return acc + element
        if (holder.element[element.key] == null) {
            return acc + (if (isThreadLocal) element.release() else element)
        }
        // Removing the key marks the holder's element as used, so a later element with the same
        // key finds no match and is added without copying.
        holder.element = holder.element.minusKey(element.key)
        return acc + element.copyForChild()
    }
}
