package app.auth.client

import device.DeviceInfo

class HeaderInterceptorFactory(
    private val userAgent: of.a_2<DeviceInfo>,
    private val extraHeadersProvider: ne.d_2<Set<@JvmSuppressWildcards ExtraRequestHeaders>>,
) : ne.c_2<HeaderInterceptor> {
    /**
     * Resolves both dependencies at each call, so every interceptor gets the current device info
     * and header set.
     */
    override fun get(): HeaderInterceptor {
        val deviceInfo = userAgent.get()
        val extraHeaders = extraHeadersProvider.get()
        return HeaderInterceptor(deviceInfo, extraHeaders)
    }

    companion object
}
