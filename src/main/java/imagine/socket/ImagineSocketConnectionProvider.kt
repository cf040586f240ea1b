/*
 * Dagger factory that builds a new ImagineSocketConnection on each get() from the provided
 * OkHttpSocketFactory and the Json cast from DefaultProvider.instance.
 */
package imagine.socket

import app.provider2.DefaultProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.serialization.json.Json

class ImagineSocketConnectionProvider(
    private val clientProvider: Provider<OkHttpSocketFactory>
) : Factory<ImagineSocketConnection> {
    override fun get(): ImagineSocketConnection {
        val socketFactory = clientProvider.get()
        val jsonFormat = DefaultProvider.instance.get() as Json
        return ImagineSocketConnection(socketFactory, jsonFormat)
    }
}
