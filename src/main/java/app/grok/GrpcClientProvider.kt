package app.grok

import app.lists.ConfigBuilder
import com.google.android.gms.internal.measurement.O1_2
import com.squareup.wire.GrpcClient

class GrpcClientProvider(
    private val okHttpClient: inject.Provider<ConfigBuilder>,
) : factory.Provider<GrpcClient> {
    companion object

    /**
     * Long.MAX_VALUE as threshold disables compression for every outgoing message.
     */
    override fun get(): GrpcClient {
        val client = GrpcClient.Builder()
            .baseUrl("https://service.example/")
            .client(okHttpClient.get())
            .minMessageToCompress(Long.MAX_VALUE)
            .build()
        // Guards against a null client escaping the provider.
        O1_2.y(client, "Cannot return null from a non-@Nullable @Provides method")
        return client
    }
}
