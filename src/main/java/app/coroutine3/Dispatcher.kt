package app.coroutine3

import app.dispatching.LimitedParallelismDispatcher
import app.dispatching.checkParallelism
import app.dispatching.safeDispatch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class to be extended by all coroutine dispatcher implementations.
 */
public abstract class Dispatcher : AbstractCoroutineContextElement(ContinuationInterceptor.Key), ContinuationInterceptor {

    /**
     * A ContextKey matches when it is this key or has this key as its topmost key, and safeCast
     * then decides, so a narrower key yields null for dispatchers of another type.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun <E : Element> get(key: Key<E>): E? = if (key is ContextKey) {
        @Suppress("UNCHECKED_CAST")
        if (this.key === key || key.topmostKey === this.key)
            key.safeCast(this) as E? else null
    } else {
        // A plain key matches only ContinuationInterceptor.Key, which is also this element's own
        // key.
        @Suppress("UNCHECKED_CAST")
        if (ContinuationInterceptor.Key === key) this as E else null
    }

    /**
     * Mirrors get: the dispatcher is dropped only when the key matches and safeCast accepts it;
     * otherwise the context is returned unchanged.
     */
    final override fun minusKey(key: Key<*>): CoroutineContext =
        when (key) {
            is ContextKey -> if ((this.key === key || key.topmostKey === this.key) && key.safeCast(this) != null)
                EmptyCoroutineContext
            else
                this
            else -> if (ContinuationInterceptor.Key === key) EmptyCoroutineContext else this
        }

    /**
     * Returns `false` if this dispatcher is [Confined], `true` otherwise.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Confined

    /**
     * Returns a view of this dispatcher that uses at most [parallelism] threads at the same time.
     */
    public open fun limitedParallelism(parallelism: Int, name: String? = null): Dispatcher {
        checkParallelism(parallelism)

        return LimitedParallelismDispatcher(this, parallelism, name)
    }

    /**
     * Requests that the given [block] of code be executed on this dispatcher.
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Dispatches [block] in the given [context] as a yield.
     *
     * The default implementation hands the block over to [safeDispatch].
     */
    open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit =
        safeDispatch(this, context, block)

    /**
     * @suppress
     */
    override fun toString(): String = "${javaClass.simpleName}@${CallMetadata.hexAddress(this)}"

    /**
     * Its topmost key is ContinuationInterceptor.Key, so a dispatcher is found through either
     * Dispatcher.Key or ContinuationInterceptor.Key.
     */
    public companion object {

        /**
         * The key for [Dispatcher] instances.
         */
        @JvmField
        public val Key: ContextKey = ContextKey(ContinuationInterceptor.Key) { it as? Dispatcher }
    }
}
