/*
 * Dagger factory that resolves the user-agent context and the set of header-supplying
 * ClientHolders on each get, then builds a fresh HeaderInterceptor from them.
 */
package app.auth.client

import app.useragent.ContentContext
import dagger.internal.Factory
import javax.inject.Provider

class HeaderInterceptorFactory(
    private val userAgent: Provider<ContentContext>,
    private val extraHeadersProvider: Provider<Set<@JvmSuppressWildcards ClientHolder>>,
) : Factory<HeaderInterceptor> {
    override fun get(): HeaderInterceptor {
        val deviceInfo = userAgent.get()
        val extraHeaders = extraHeadersProvider.get()
        return HeaderInterceptor(deviceInfo, extraHeaders)
    }

    companion object
}
