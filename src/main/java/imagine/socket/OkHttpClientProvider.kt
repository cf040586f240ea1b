/*
 * Dagger factory that wraps the provided OkHttpClient in a new OkHttpSocketFactory on each get().
 */
package imagine.socket

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

class OkHttpClientProvider(
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<OkHttpSocketFactory> {

    override fun get(): OkHttpSocketFactory = OkHttpSocketFactory(okHttpClient.get())
}
