/*
 * Builds a new ConsumptionCache on each get from a resolved Context, CoroutineScope and
 * CoroutineContext, and returns it as an InstallReferrerExtractor.
 */
package app.grok.bridge

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import referrer.InstallReferrerExtractor

class SessionProvider(
    @JvmField val context: Provider<*>,
    @JvmField val scope: Provider<*>,
    @JvmField val ioContext: Provider<*>,
    @JvmField val provider: Provider<*>,
) : Factory<InstallReferrerExtractor> {

    override fun get(): InstallReferrerExtractor {
        val context = context.get() as Context
        val scope = scope.get() as CoroutineScope
        val ioDispatcher = ioContext.get() as CoroutineContext
        // The fourth provider is passed through as a Provider rather than being resolved here.
        return ConsumptionCache(context, scope, ioDispatcher, provider)
    }

    companion object
}
