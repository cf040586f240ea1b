package app.grok.bridge

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SessionProvider(
    @JvmField val context: ne.b_2,
    @JvmField val scope: ne.b_2,
    @JvmField val ioContext: Wc.e_2,
    @JvmField val provider: ne.c_2,
) : ne.c_2 {

    /**
     * Builds a new ConsumptionCache on each call; the cast will throw if a supplied value has
     * another type.
     */
    override fun get(): Any {
        val context = context.a as Context
        val scope = scope.a as CoroutineScope
        val ioDispatcher = ioContext.get() as CoroutineContext
        return ConsumptionCache(context, scope, ioDispatcher, provider)
    }

    companion object
}
