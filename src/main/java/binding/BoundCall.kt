/*
 * Wraps an already built object as a Provider, so graph code can request it like any other
 * dependency.
 */
package binding

import javax.inject.Provider

/**
 * A provider bound to an instance the graph has already made (kind 4: the satisfaction survey manager, the retained graph's
 * activity observer, WrapperProvider's product). Its get() hands the instance back: run as one of the retained graph's
 * initializers, it keeps the manager whose construction started its work.
 */
class BoundCall(val kind: Int, private val receiver: Any) : Provider<Any> {
    /**
     * Returns the same receiver on every call; kind plays no part in it.
     */
    override fun get(): Any = receiver
}
