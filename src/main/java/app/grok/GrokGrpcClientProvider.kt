package app.grok

import app.lists.ConfigBuilder
import com.google.android.gms.internal.measurement.O1_2
import com.squareup.wire.GrpcClient

class GrokGrpcClientProvider(
    private val okHttpClient: inject.Provider<ConfigBuilder>,
) : factory.Provider<GrpcClient> {
    companion object

    /**
     * Setting the compression threshold to Long.MAX_VALUE means request messages are never
     * compressed.
     */
    override fun get(): GrpcClient {
        val client = GrpcClient.Builder()
            .baseUrl("https://service.example/")
            .client(okHttpClient.get())
            .minMessageToCompress(Long.MAX_VALUE)
            .build()
        // Fails at provision time if the builder returns null.
        O1_2.y(client, "Cannot return null from a non-@Nullable @Provides method")
        return client
    }
}
