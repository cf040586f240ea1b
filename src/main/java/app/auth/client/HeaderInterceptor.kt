/*
 * OkHttp interceptor that stamps every outgoing request with the device User-Agent and a random
 * request id. For all but session-creation and auth-URL calls, it also copies the headers from
 * each injected ClientHolder's client config.
 */
package app.auth.client

import app.account.config
import app.useragent.ContentContext
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val deviceInfo: ContentContext,
    private val extraHeadersSet: Set<@JvmSuppressWildcards ClientHolder>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ua = deviceInfo.userAgent
        val request = chain.request()
        val builder = request.newBuilder()

        val url = request.url.toString()
        // Session creation and auth URL requests are sent without the extra headers
        val needsExtraHeaders = !url.contains("CreateSession")
                && !url.contains("GetAuthUrl")

        builder.header("User-Agent", ua.value)
        // A new UUID is generated on every intercept call, so each request gets its own id.
        builder.header("x-xai-request-id", UUID.randomUUID().toString())

        if (needsExtraHeaders) {
            // Holders are applied in set iteration order. builder.header replaces any earlier
            // value, so for a repeated header name the last holder wins. Holders whose config is
            // null add nothing.
            extraHeadersSet.forEach { holder -> holder.client.config?.headers?.forEach { (name, value) -> builder.header(name, value) } }
        }

        return chain
            .proceed(builder.build())
            .newBuilder()
            .build()
    }
}
