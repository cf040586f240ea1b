package app.coroutine3

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Context key that matches elements through [safeCast] and remembers the topmost key of its key hierarchy.
 */
class ContextKey(
    baseKey: Key<*>,
    val safeCast: (Element) -> Element?,
) : Key<Element> {
    /**
     * Topmost base key of the key hierarchy, taken over from [baseKey] when it is itself a [ContextKey].
     */
    val topmostKey: Key<*> = if (baseKey is ContextKey) baseKey.topmostKey else baseKey
}
