package app.grok

import app.auth.client.HeaderInterceptor
import interceptors.Interceptor2
import javax.inject.Provider

class HeaderInterceptorProvider(
    // Accepted but not used; only the header interceptor is installed.
    interceptorProvider: Provider<*>,
    private val headerInterceptor: Provider<HeaderInterceptor>,
) : Provider<Interceptor2> {
    override fun get(): Interceptor2 {
        // The null slot is dropped by listOfNotNull, so the resulting interceptor list holds only
        // the header interceptor.
        return Interceptor2(listOfNotNull<okhttp3.Interceptor>(headerInterceptor.get(), null))
    }

    companion object
}
