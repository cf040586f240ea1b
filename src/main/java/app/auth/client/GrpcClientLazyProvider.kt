package app.auth.client

import app.grok.GrokGrpcClientProvider
import com.google.android.gms.internal.measurement.l2_2

class GrpcClientLazyProvider(
    private val clientBuilder: GrokGrpcClientProvider,
) : ne.c_2<ClientRegistry> {
    override fun get(): ClientRegistry {
        // The builder is wrapped so the client is built lazily, on first use.
        val lazyClient = ne.a_2.a(l2_2.f(clientBuilder))
        return ClientRegistry(lazyClient)
    }

    companion object
}
