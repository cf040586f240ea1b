/*
 * Dagger factory that gives each new ClientRegistry a lazy GrpcClient, so the client is built only
 * on first use.
 */
package app.auth.client

import com.squareup.wire.GrpcClient
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Providers
import javax.inject.Provider

class GrpcClientLazyProvider(
    private val clientBuilder: Provider<GrpcClient>,
) : Factory<ClientRegistry> {
    override fun get(): ClientRegistry {
        // DoubleCheck memoizes the first result, so every get on this lazy returns the same
        // GrpcClient.
        val lazyClient = DoubleCheck.lazy(Providers.asDaggerProvider(clientBuilder))
        return ClientRegistry(lazyClient)
    }

    companion object
}
