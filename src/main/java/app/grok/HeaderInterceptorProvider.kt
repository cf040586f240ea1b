package app.grok

import app.auth.client.HeaderInterceptor
import app.lists.CompletedStatus
import collections.CallToActionTileContentSerializer
import interceptors.Interceptor2

class HeaderInterceptorProvider(
    // Accepted but not used; only the header interceptor is installed.
    interceptorProvider: factory.Provider<*>,
    private val headerInterceptor: inject.Provider<HeaderInterceptor>,
) : factory.Provider<Interceptor2> {
    companion object

    override fun get(): Interceptor2 {
        // The null slot is dropped by filterNotNull, so the resulting interceptor list holds only
        // the header interceptor.
        return Interceptor2(CallToActionTileContentSerializer.filterNotNull(arrayOf<CompletedStatus?>(headerInterceptor.get(), null)))
    }
}
