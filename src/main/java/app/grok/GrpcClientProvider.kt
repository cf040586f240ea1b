/*
 * Returns a new Wire GrpcClient on every get(). A set "service.url" system property overrides the
 * fixed base URL and switches the injected OkHttp client to HTTP/2 with prior knowledge.
 */
package app.grok

import com.squareup.wire.GrpcClient
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.Protocol

class GrpcClientProvider(
    private val okHttpClient: Provider<OkHttpClient>,
) : Provider<GrpcClient> {
    override fun get(): GrpcClient {
        // A stand-in server (stubs/) set by the "service.url" system property speaks HTTP/2 without TLS.
        val standIn = System.getProperty("service.url")
        // Setting minMessageToCompress to Long.MAX_VALUE leaves every outgoing message
        // uncompressed.
        val client = GrpcClient.Builder()
            .baseUrl(standIn ?: "https://service.example/")
            .client(if (standIn == null) okHttpClient.get() else okHttpClient.get().newBuilder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
            .minMessageToCompress(Long.MAX_VALUE)
            .build()
        Preconditions.checkNotNullFromProvides(client)
        return client
    }

    companion object
}
